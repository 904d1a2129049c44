/*
 * Every accessor, the data property included, goes through apiData, and the Class arguments are
 * ignored. Example: code 500 with no msg throws ApiException with message "" and code 500; code
 * 200 with no data passes null through the unchecked cast.
 */
package app.network

import com.google.gson.annotations.SerializedName
import com.zenlemex.base_library.http.ApiException

/**
 * The server's answer wrapper {code, msg, data}. Every accessor gives the data, or throws
 * [ApiException] with the server's message when the code is not 200.
 */
class ApiResponse<T>(val code: Int, val msg: String?, @SerializedName("data") private val result: T?) {
    val data: T
        get() = apiData()

    @Suppress("UNCHECKED_CAST")
    fun apiData(): T {
        if (code != 200) throw ApiException(msg ?: "", code)
        return result as T
    }

    fun data(): T = apiData()

    fun dataConvert(): T = apiData()

    fun parse(): T = apiData()

    fun parse(type: Class<*>): T = apiData()

    fun parseData(type: Class<*>): T = apiData()
}
