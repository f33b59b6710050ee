/*
 * Checks ThirdBusLineDao on 15 stored lines: lookup by name, paging by page number and size, and
 * delete.
 */
package unnamed

import com.tellenix.mobiletravel.db.table.ThirdBusLineBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThirdBusLineDaoTest {
    @Test
    fun storesPagesAndDeletesLines() {
        for (i in 1..15) ThirdBusLineDao.insert(ThirdBusLineBean("010-$i", "$i", "$i", "甲", "乙", 73))
        assertEquals(listOf(ThirdBusLineBean("010-3", "3", "3", "甲", "乙", 73)), ThirdBusLineDao.queryByStaName("3"))
        val page0 = ThirdBusLineDao.query(0, 10)!!
        val page1 = ThirdBusLineDao.query(1, 10)!!
        // Page 0 starts with 15, the last line inserted, not with 9 as descending text order would
        // give; pages 0 and 1 hold 10 and 5 lines with no overlap.
        assertEquals("15", page0.first().busStaname)
        assertEquals(listOf(10, 5), listOf(page0.size, page1.size))
        assertTrue(page0.intersect(page1.toSet()).isEmpty())
        // Once that line is deleted, a lookup by its name gives an empty list, not null.
        ThirdBusLineDao.delete(page0.first())
        assertTrue(ThirdBusLineDao.queryByStaName("15")!!.isEmpty())
    }
}
