// Stand-in for the maker's net library (com.cssq.base.net): the bus service's reply envelope.
package com.cssq.base.net

class BaseResponse<T>(val code: Int, val msg: String?, val data: T?)
