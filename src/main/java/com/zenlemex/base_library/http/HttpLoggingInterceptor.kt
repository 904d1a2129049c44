package com.zenlemex.base_library.http

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.util.logging.Level as LogLevel
import java.util.logging.Logger

/**
 * Logs each call to the java.util.logging logger [tag] at [logLevel], as much as [printLevel] says.
 */
class HttpLoggingInterceptor(tag: String) : Interceptor {
    enum class Level { NONE, BASIC, HEADERS, BODY }

    var printLevel: Level = Level.NONE
    var logLevel: LogLevel = LogLevel.INFO
    private val logger = Logger.getLogger(tag)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (printLevel == Level.NONE) return chain.proceed(request)
        log("--> ${request.method()} ${request.url()}")
        if (printLevel >= Level.HEADERS) log(request.headers().toString())
        if (printLevel == Level.BODY) request.body()?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            log(buffer.readUtf8())
        }
        val response = chain.proceed(request)
        log("<-- ${response.code()} ${response.request().url()}")
        if (printLevel >= Level.HEADERS) log(response.headers().toString())
        if (printLevel == Level.BODY) log(response.peekBody(1024L * 1024L).string())
        return response
    }

    private fun log(message: String) = logger.log(logLevel, message)
}
