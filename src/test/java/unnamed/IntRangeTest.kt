/*
 * Checks IntRange. A range whose start passes its end equals EMPTY, hashes to -1 and contains
 * nothing, while a normal range includes both ends and prints as start..end.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IntRangeTest {
    @Test
    fun emptyRangesAreEqualAndContainNothing() {
        val empty = IntRange(5, 3)
        assertEquals(IntRange.EMPTY, empty)
        assertEquals(-1, empty.hashCode())
        assertFalse(4 in empty)
        val range = IntRange(2, 6)
        assertTrue(2 in range && 6 in range)
        assertFalse(7 in range)
        assertEquals("2..6", range.toString())
        assertEquals(6, range.endInclusive)
    }
}
