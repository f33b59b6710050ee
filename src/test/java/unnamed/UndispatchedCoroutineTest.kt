/*
 * Checks how UndispatchedCoroutine handles a ThreadContextElement. Name puts a String into a
 * ThreadLocal and hands back the old value, which the coroutine keeps from construction. The first
 * afterResume must restore that saved value and pass the result on to the wrapped continuation. A
 * second afterResume must leave the ThreadLocal alone and still pass an exception on as a failure.
 */
package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UndispatchedCoroutineTest {
    private val slot = ThreadLocal<String?>()

    private inner class Name(val value: String) : AbstractCoroutineContextElement(Key), ThreadContextElement<String?> {
        // Returns the value from before the swap; that value is the oldState later given to
        // restoreThreadContext.
        override fun updateThreadContext(context: CoroutineContext): String? = slot.get().also { slot.set(value) }
        override fun restoreThreadContext(context: CoroutineContext, oldState: String?) = slot.set(oldState)
    }

    private object Key : CoroutineContext.Key<Name>

    @Test
    fun afterResumeRestoresSavedStateOnceAndResumesWithTheValue() {
        slot.set("outer")
        var resumed: Result<Any?>? = null
        val cont = object : Continuation<Any?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) {
                resumed = result
            }
        }
        // Built outside a dispatcher, it saves the thread state that its context replaced.
        val coroutine = UndispatchedCoroutine(Name("inner"), cont)
        /**
         * The thread still holds the element's value when the coroutine resumes.
         */
        slot.set("inner")
        coroutine.afterResume(42)
        assertEquals(Result.success(42), resumed)
        /**
         * outer is the state saved at construction, now put back.
         */
        assertEquals("outer", slot.get())

        /**
         * Nothing is saved any more, so the second resume leaves later in place and delivers the
         * exception as a failure.
         */
        slot.set("later")
        coroutine.afterResume(IllegalStateException("boom"))
        assertTrue(resumed!!.exceptionOrNull() is IllegalStateException)
        assertEquals("later", slot.get())
        /**
         * false, because the first restore already cleared the saved state.
         */
        assertFalse(coroutine.clearThreadLocalState())
    }
}
