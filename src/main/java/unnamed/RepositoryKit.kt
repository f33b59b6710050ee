/*
 * Turns network calls into Result values and offers handlers that can be chained on them. request
 * runs a call on the IO dispatcher and maps its BaseResponse: code 200 with data gives Success,
 * 200 without data or any other code gives Failure, and a thrown exception gives Error. success,
 * handleError and handleFailureOrError each return the same Result, so they can follow request in
 * a chain. getApi hands out the one service created with this file's top-level values.
 */
package unnamed

import com.cssq.base.net.BaseResponse
import com.cssq.base.net.Result
import com.cssq.base.net.RetrofitFactory
import com.cssq.base.util.LogUtil
import com.cssq.base.util.ToastUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

private val api: ApiService = RetrofitFactory.instance.create(
    false,
    "http://service.example/",
    ApiService::class.java
)

/**
 * A Failure shows its message only when showToast is true, but an Error always shows a toast
 * because toastError ignores showToast. A Success passes through untouched.
 */
fun <T> Result<T>.handleError(showToast: Boolean = true): Result<T> =
    logFailure(showToast).toastError()

fun <T> Result<T>.handleFailureOrError(
    showToast: Boolean = true,
    block: () -> Unit
): Result<T> =
    apply {
        // block runs only for Failure or Error, after the log and toast, and never for Success.
        if (this is Result.Failure || this is Result.Error) {
            logFailure(showToast).toastError()
            block()
        }
    }

fun getApi(): ApiService = api

/**
 * block runs on the IO dispatcher, and any exception it throws is returned as Result.Error instead
 * of being rethrown; a cancellation of the caller is rethrown, so a cancelled caller stops.
 */
suspend inline fun <T> request(crossinline block: suspend () -> BaseResponse<T>): Result<T> {
    return runCatching {
        withContext(Dispatchers.IO) {
            block.invoke()
        }
    }.fold(
        onSuccess = {
            if (200 == it.code) {
                val data = it.data
                if (data == null) {
                    Result.Failure(-10001, "返回数据错误")
                } else {
                    Result.Success(data!!)
                }
            } else {
                Result.Failure(it.code, it.msg)
            }
        },
        onFailure = {
            if (it is CancellationException) throw it
            Result.Error(it ?: RuntimeException())
        }
    )
}

suspend fun <T> Result<T>.success(block: suspend (data: T) -> Unit): Result<T> {
    if (this is Result.Success) {
        block(data)
    }
    return this
}

private fun <T> Result<T>.logFailure(showToast: Boolean = true): Result<T> {
    if (this is Result.Failure) {
        LogUtil.d("defaultFailed ： $errorMsg")
        if (showToast) {
            ToastUtil.showShort("$errorMsg")
        }
    }
    return this
}

private fun <T> Result<T>.toastError(): Result<T> {
    if (this is Result.Error) {
        // HttpException is checked before RuntimeException because Retrofit's HttpException
        // extends RuntimeException and would otherwise show its message instead of the status
        // code. The network exceptions below are not RuntimeExceptions, so they still reach their
        // own branches.
        when (val throwable = throwable) {
            is HttpException -> {
                ToastUtil.showShort("${throwable.code()}")
            }

            is RuntimeException -> {
                ToastUtil.showShort("${throwable.message ?: "网络出现点问题"}")
            }

            is java.net.ConnectException -> {
                ToastUtil.showShort("服务器请求超时")
            }

            is java.net.SocketTimeoutException -> {
                ToastUtil.showShort("服务器响应超时")
            }

            is javax.net.ssl.SSLHandshakeException -> {
                ToastUtil.showShort("安全证书异常")
            }

            is java.net.UnknownHostException -> {
                ToastUtil.showShort("未知的主机或服务器")
            }

            else -> {
                ToastUtil.showShort("网络出现点问题")
            }
        }
        LogUtil.d("defaultError ： $throwable")
    }
    return this
}
