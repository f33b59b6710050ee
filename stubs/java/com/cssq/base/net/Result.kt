// Stand-in for the maker's net library (com.cssq.base.net): the outcome of a service call.
package com.cssq.base.net

sealed class Result<out T> {
    class Success<out T>(val data: T) : Result<T>()
    class Failure(val errorCode: Int, val errorMsg: String?) : Result<Nothing>()
    class Error(val throwable: Throwable) : Result<Nothing>()
}
