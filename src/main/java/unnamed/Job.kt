package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

public fun toHandle(parent: Job? = null): CompletableJob = Job(parent)

/**
 * Does nothing when the context holds no Job element.
 */
public fun CoroutineContext.cancelJob(cause: CancellationException? = null) {
    this[Job]?.cancel(cause)
}

/**
 * Does nothing when the context holds no Job element.
 */
public fun CoroutineContext.cancelChildren() {
    this[Job]?.cancelChildren()
}

/**
 * Ensures that current job is active.
 * If the job is no longer active, throws the exception returned by [Job.getCancellationException].
 */
@OptIn(InternalCoroutinesApi::class)
public fun Job.ensureActive() {
    // Throws instead of returning whenever isActive is false.
    if (!isActive) throw getCancellationException()
}
