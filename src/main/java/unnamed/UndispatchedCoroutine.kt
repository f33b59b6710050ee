/*
 * Wraps a continuation so that its context carries UndispatchedMarker, which is added only when
 * absent. At construction, when the caller's interceptor is not a CoroutineDispatcher, a
 * ThreadLocal pair of context and old thread-context value is saved. That pair is later used up
 * either by afterResume, which restores it, or by clearThreadLocalState. afterResume then installs
 * the caller's context elements around resuming uCont and restores them afterwards.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 作用域协程：在恢复执行前后保存并还原线程上下文元素。
 */
class UndispatchedCoroutine<in T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ScopeCoroutine<T>(if (context[UndispatchedMarker] == null) context + UndispatchedMarker else context, uCont) {
    /**
     * Held per thread, so a pair saved on one thread is seen only by afterResume or
     * clearThreadLocalState running on that same thread.
     */
    private val threadLocalState = ThreadLocal<Pair<CoroutineContext, Any?>?>()

    init {
        // 拦截器不是调度器时，先更新再还原线程上下文，并记录旧值供恢复时使用
        if (uCont.context[ContinuationInterceptor] !is CoroutineDispatcher) {
            val oldValue = updateThreadContext(context, null)
            restoreThreadContext(context, oldValue)
            saveThreadLocalState(context, oldValue)
        }
    }

    override fun afterResume(value: Any?) {
        if (threadLocalState.get() != null) {
            threadLocalState.get()?.run {
                val (ctx, oldValue) = this
                restoreThreadContext(ctx, oldValue)
                threadLocalState.set(null)
            }
        }
        val result = recoverResult(value, uCont)
        val context = uCont.context
        val oldValue = updateThreadContext(context, null)
        val undispatchedCompletion =
            if (oldValue !== NO_THREAD_ELEMENTS) uCont.updateUndispatchedCompletion(context, oldValue) else null
        try {
            uCont.resumeWith(result)
        } finally {
            // When updateUndispatchedCompletion returned a completion with no saved pair, its
            // clear returns false and the restore is skipped. Otherwise the elements installed
            // above are restored, even if resumeWith throws.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadLocalState()) {
                restoreThreadContext(context, oldValue)
            }
        }
    }

    fun clearThreadLocalState(): Boolean {
        if (threadLocalState.get() == null) {
            return false
        }
        threadLocalState.set(null)
        return true
    }

    fun saveThreadLocalState(context: CoroutineContext, value: Any?) {
        threadLocalState.set(context to value)
    }
}
