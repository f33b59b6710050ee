package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Marks a context as belonging to an undispatched coroutine; it is its own key.
 */
public object om0 : CoroutineContext.Element, CoroutineContext.Key<om0> {
    override val key: CoroutineContext.Key<*> get() = this
}
