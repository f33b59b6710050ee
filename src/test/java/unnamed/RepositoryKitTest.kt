package unnamed

import com.cssq.base.net.BaseResponse
import com.cssq.base.net.Result
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: on the plain JVM, coroutine threads load android-all's Build and spoil later sandboxes.
@RunWith(RobolectricTestRunner::class)
class RepositoryKitTest {
    @Test
    fun requestMapsResponsesToResults() = runBlocking {
        assertEquals("x", (request { BaseResponse(200, "ok", "x") } as Result.Success).data)
        val empty = request { BaseResponse<String>(200, "ok", null) } as Result.Failure
        assertEquals(-10001, empty.errorCode)
        val other = request { BaseResponse<String>(404, "无此线路", null) } as Result.Failure
        assertEquals(404, other.errorCode)
        assertEquals("无此线路", other.errorMsg)
        val thrown = request<String> { throw IllegalStateException("down") }
        assertTrue((thrown as Result.Error).throwable is IllegalStateException)

        // A caller cancelled in flight, as when its screen closes, goes no further: no error to report.
        var after = false
        val caller = launch { request<String> { awaitCancellation() }.handleError(); after = true }
        delay(100)
        caller.cancelAndJoin()
        assertFalse(after)
    }
}
