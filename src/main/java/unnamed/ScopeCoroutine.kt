package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * A scoped coroutine over the continuation [uCont]: a stack frame whose caller is [uCont]; once its body is
 * done, [afterResume] resumes [uCont] with the outcome.
 */
public open class ScopeCoroutine<in T>(context: CoroutineContext, @JvmField val uCont: Continuation<T>) : CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame? get() = uCont as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

    public open fun afterResume(value: Any?) {
        uCont.resumeWith(recoverResult(value, uCont))
    }
}
