package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * A scoped coroutine over the continuation [c]: a stack frame whose caller is [c]; once its body is done,
 * [D0] resumes [c] with the outcome.
 */
public open class qd0<in T>(context: CoroutineContext, @JvmField val c: Continuation<T>) : CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame? get() = c as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

    public open fun D0(value: Any?) {
        c.resumeWith(va.a(value, c))
    }
}
