package com.zenlemex.base_library.http

/**
 * A refused or failed server call: the server's (or the connection's) message and its code.
 */
class ApiException(val errorMessage: String, val statusCode: Int) : Exception(errorMessage)
