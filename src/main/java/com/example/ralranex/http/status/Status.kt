/*
 * Resource outcome kinds; ERROR covers both error() and networkUnstable() results.
 */
package com.example.ralranex.http.status

enum class Status {
    SUCCESS, ERROR, DATA_EXCEPTION, HAVE_BEEN_LOGOUT, LOADING
}
