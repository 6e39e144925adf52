/*
 * A sealed result type, so a when over it must handle the exception, success, error and loading
 * cases, each of which may carry typed data.
 */
package com.example.ralranex.dataObject

sealed class Result<T>(
) {
    data class APIException<T>(val exception: Exception) : Result<T>()
    /**
     * With no arguments, Success holds no data and code 200.
     */
    data class Success<T>(val data: T? = null, val code: Int = 200) : Result<T>()
    data class Error<T>(
        val message: String?,
        val data: T? = null,
        val exAction: String? = null,
        val exActionData: String? = null,
    ) : Result<T>()

    data class Loading<T>(val data: T? = null) : Result<T>()
}
