package app.network2

import app.common.config.ApiConfig
import app.network2.ssl.AllHostsVerifier
import com.zenlemex.base_library.base.BaseApp
import com.zenlemex.base_library.http.HttpLoggingInterceptor
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import j.a0
import j.g_2
import j.h0.l.f_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException
import java.security.KeyStore
import java.security.SecureRandom
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

class RetrofitManager {
    companion object{
        private val serviceCache: MutableMap<Class<*>, Any> = LinkedHashMap()

        val retrofit : Retrofit

        init {
            val builder = a0.b()

            builder.c(30000L, TimeUnit.MILLISECONDS)
            builder.b(30000L, TimeUnit.MILLISECONDS)

            val loggingInterceptor = HttpLoggingInterceptor("OkHttp")
            Objects.requireNonNull(loggingInterceptor.printLevel, "printLevel == null. Use Level.NONE instead.")
            loggingInterceptor.printLevel = HttpLoggingInterceptor.Level.BODY
            loggingInterceptor.logLevel = Level.INFO
            builder.a(loggingInterceptor)

            builder.i = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(BaseApp.getContext()))
            builder.j_3 = g_2(File(BaseApp.getContext().cacheDir, "cache"), 104857600L)
            builder.k = null

            if (ApiConfig.serverUrl.startsWith("https://")) {
                var sslSocketFactory: SSLSocketFactory? = null
                try {
                    val `is` = BaseApp.getContext().assets.open("truststore/truststore.bks")
                    val keyStore = KeyStore.getInstance("BKS")
                    keyStore.load(`is`, "<truststore-password>".toCharArray())
                    try {
                        `is`.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    val sslContext = SSLContext.getInstance("TLS")
                    val trustManagerFactory = TrustManagerFactory
                            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    trustManagerFactory.init(keyStore)
                    sslContext.init(null, trustManagerFactory.trustManagers, SecureRandom())
                    sslSocketFactory = sslContext.socketFactory
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (sslSocketFactory != null) {
                    builder.m = sslSocketFactory

                    val platform = f_2.a_4
                    val trustManager = platform.q(sslSocketFactory)
                            ?: throw IllegalStateException("Unable to extract the trust manager on " + platform + ", sslSocketFactory is " + sslSocketFactory.javaClass)

                    builder.n = platform.c(trustManager)
                    builder.o = AllHostsVerifier()
                }
            }

            val client = a0(builder)

            retrofit = Retrofit.Builder()
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(ApiConfig.apiBaseUrl + "/")
                    .build()
        }

        fun <T : Any> getService(apiClass: Class<T>): T {
            var service: T

            @Suppress("UNCHECKED_CAST")
            if (serviceCache[apiClass] == null) {
                synchronized(RetrofitManager::class.java) {
                    service = retrofit.create(apiClass)
                    if (serviceCache[apiClass] == null) {
                        serviceCache[apiClass] = service
                    }
                }
            } else {
                service = serviceCache[apiClass] as T
            }
            return service
        }
    }
}
