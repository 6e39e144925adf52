/*
 * Wraps a request outcome as a Status plus a success flag, code, message and optional data; each
 * companion factory fixes the Status, and the shortcuts also fix the code.
 */
package com.example.ralranex.http.status

data class Resource<T>(val status: Status, val success: Boolean, val code: Int, val message: String?, val data: T?) {
    companion object {
        fun <T> success(success: Boolean, code: Int, message: String?, data: T?): Resource<T> {
                return Resource(Status.SUCCESS, success, code, message, data)
        }

        /**
         * Shortcut: success(x) yields SUCCESS, true, 200, an empty message and x.
         */
        fun <T> success(data: T?): Resource<T> {
                return success(true, ConnectStatus.CONNECT_SUCCESS, "", data)
        }

        /**
         * The Status is ERROR while the success flag is caller-supplied, so the two can disagree.
         */
        fun <T> error(success: Boolean, code: Int, message: String?, data: T?): Resource<T> {
                return Resource(Status.ERROR, success, code, message, data)
        }

        /**
         * Fixed to ERROR, false, 99999 and null data.
         */
        fun <T> networkUnstable(message: String?): Resource<T> {
                return Resource(Status.ERROR, false, ConnectStatus.NETWORK_UNSTABLE, message, null)
        }
        fun <T> haveBeenLogout(success: Boolean, code: Int, message: String?, data: T?): Resource<T> {
                return Resource(Status.HAVE_BEEN_LOGOUT, success, code, message, data)
        }

        fun <T> haveDataException(success: Boolean, code: Int, message: String?, data: T?): Resource<T> {
                return Resource(Status.DATA_EXCEPTION, success, code, message, data)
        }

        /**
         * success is false while loading, so check status rather than the flag.
         */
        fun <T> loading(data: T?): Resource<T> {
                return Resource(Status.LOADING, false, ConnectStatus.CONNECT_LOADING, "", data)
        }
    }
}
