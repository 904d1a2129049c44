package com.zenlemex.base_library.base

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonParser
import com.zenlemex.base_library.http.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Runs a repository's server calls in [coroutineScope]; a failure reaches the error handler, by
 * default [errorLiveData], as an [ApiException].
 */
open class BaseRepository(
    private val coroutineScope: CoroutineScope = GlobalScope,
    private val errorLiveData: MutableLiveData<ApiException>? = null
) {
    fun <T> launch(
        block: suspend () -> T,
        success: suspend (T) -> Unit,
        error: suspend (ApiException) -> Unit = { errorLiveData?.postValue(it) }
    ) = coroutineScope.launch {
        val result = try {
            block()
        } catch (e: Throwable) {
            error(toApiException(e))
            return@launch
        }
        success(result)
    }

    private fun toApiException(e: Throwable): ApiException = when (e) {
        is ApiException -> e
        is HttpException -> ApiException(errorText(e) ?: e.message(), e.code())
        else -> ApiException(e.message ?: e.toString(), -1)
    }

    /** The text of an error answer: its error_description, msg or message field. */
    private fun errorText(e: HttpException): String? = try {
        val body = JsonParser.parseString(e.response()?.errorBody()?.string()).asJsonObject
        listOf("error_description", "msg", "message").firstOrNull { body.has(it) }?.let { body.get(it).asString }
    } catch (ignored: Exception) {
        null
    }
}
