package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Marks a context as belonging to an undispatched coroutine; it is its own key.
 */
public object UndispatchedMarker : CoroutineContext.Element, CoroutineContext.Key<UndispatchedMarker> {
    override val key: CoroutineContext.Key<*> get() = this
}
