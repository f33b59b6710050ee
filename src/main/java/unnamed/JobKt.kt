package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

public fun toHandle(parent: gv? = null): oa = jv(parent)

/**
 * Does nothing when the context holds no gv element.
 */
public fun CoroutineContext.cancelJob(cause: CancellationException? = null) {
    this[gv]?.a(cause)
}

/**
 * Does nothing when the context holds no gv element.
 */
public fun CoroutineContext.cancelChildren() {
    this[gv]?.g()
}

/**
 * Ensures that current job is active.
 * If the job is no longer active, throws the exception returned by [gv.f].
 */
public fun gv.ensureActive() {
    // Throws instead of returning whenever isActive is false.
    if (!isActive) throw f()
}
