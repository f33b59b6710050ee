package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

// Saves and restores the thread-context elements of a coroutine context around a resumption.

/** The state of a context that holds no thread-context element: nothing to restore. */
public val NO_THREAD_ELEMENTS: Any = Any()

/** Installs the context's thread-context elements on this thread and returns what they replaced. */
@Suppress("UNCHECKED_CAST")
public fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    val elements = context.fold(ArrayList<ThreadContextElement<Any?>>()) { list, element ->
        if (element is ThreadContextElement<*>) list.add(element as ThreadContextElement<Any?>)
        list
    }
    if (elements.isEmpty()) return NO_THREAD_ELEMENTS
    return elements.map { it to it.updateThreadContext(context) }
}

/** Puts back, last first, what [updateThreadContext] replaced. */
@Suppress("UNCHECKED_CAST")
public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS || oldState !is List<*>) return
    (oldState as List<Pair<ThreadContextElement<Any?>, Any?>>).asReversed().forEach { (element, old) ->
        element.restoreThreadContext(context, old)
    }
}
