/*
 * Checks the Job helpers. On a context with no Job, cancelJob and cancelChildren do nothing and
 * throw nothing. cancelChildren cancels a child but leaves the parent active, and after cancelJob
 * the parent's ensureActive throws CancellationException.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class JobKtTest {
    @Test
    fun helpersActOnTheContextsJob() {
        EmptyCoroutineContext.cancelJob()
        EmptyCoroutineContext.cancelChildren()

        val parent = toHandle()
        val child = Job(parent)
        parent.cancelChildren()
        assertTrue(child.isCancelled)
        assertTrue(parent.isActive)
        parent.ensureActive()

        parent.cancelJob(CancellationException("stop"))
        assertFalse(parent.isActive)
        val thrown = runCatching { parent.ensureActive() }.exceptionOrNull()
        assertTrue(thrown is CancellationException)
    }
}
