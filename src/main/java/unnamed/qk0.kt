package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Saves and restores the thread-context elements of a coroutine context around a resumption.
 */
public object qk0 {
    /** The state of a context that holds no thread-context element: nothing to restore. */
    @JvmField
    public val a_5: Any = Any()

    /** Installs the context's thread-context elements on this thread and returns what they replaced. */
    @Suppress("UNCHECKED_CAST")
    public fun c(context: CoroutineContext, countOrElement: Any?): Any? {
        val elements = context.fold(ArrayList<ThreadContextElement<Any?>>()) { list, element ->
            if (element is ThreadContextElement<*>) list.add(element as ThreadContextElement<Any?>)
            list
        }
        if (elements.isEmpty()) return a_5
        return elements.map { it to it.updateThreadContext(context) }
    }

    /** Puts back, last first, what [c] replaced. */
    @Suppress("UNCHECKED_CAST")
    public fun a(context: CoroutineContext, oldState: Any?) {
        if (oldState === a_5 || oldState !is List<*>) return
        (oldState as List<Pair<ThreadContextElement<Any?>, Any?>>).asReversed().forEach { (element, old) ->
            element.restoreThreadContext(context, old)
        }
    }
}
