package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Finds the undispatched coroutine a continuation runs under and has it keep [oldValue], so that the
 * thread context is restored when that coroutine resumes rather than now.
 */
public fun Continuation<*>.updateUndispatchedCompletion(context: CoroutineContext, oldValue: Any?): UndispatchedCoroutine<*>? {
    if (this !is CoroutineStackFrame || context[UndispatchedMarker] == null) return null
    var frame: CoroutineStackFrame? = this
    while (frame != null) {
        if (frame is UndispatchedCoroutine<*>) {
            frame.saveThreadLocalState(context, oldValue)
            return frame
        }
        frame = frame.callerFrame
    }
    return null
}
