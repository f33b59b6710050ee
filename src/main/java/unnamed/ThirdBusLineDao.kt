/*
 * Keeps a history of opened bus lines in one SQLite table and reads it back either by station name
 * or a page at a time, newest first. Every public method goes through db, which opens the database
 * for that one call and closes it afterwards. Reads share rows, which adds a WHERE or ORDER BY
 * tail to one fixed SELECT and maps each cursor row to a ThirdBusLineBean.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.cssq.base.BaseApplication
import com.tellenix.mobiletravel.db.table.ThirdBusLineBean

/**
 * The history of opened lines, newest first. Callers store a line only when queryByStaName finds
 * none, so busStaname identifies a row.
 */
object ThirdBusLineDao {

    private const val TABLE = "third_bus_line"

    private class Helper : SQLiteOpenHelper(BaseApplication.app, "bus_history.db", null, 1) {
        /**
         * Runs when the database is first opened and has no tables yet, creating the single table.
         */
        override fun onCreate(db: SQLiteDatabase) = db.execSQL(
            "CREATE TABLE $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, bus_linestrid TEXT, " +
                    "bus_linenum TEXT, bus_staname TEXT, bus_stastan TEXT, bus_endstan TEXT, city_id INTEGER)"
        )

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    /**
     * A new helper is made per call, and use closes the database when block returns, so block must
     * finish all its work, including reading any cursor, before it returns.
     */
    private fun <T> db(block: (SQLiteDatabase) -> T): T = Helper().writableDatabase.use(block)

    /**
     * The AUTOINCREMENT id grows with each insert, which query relies on in its ORDER BY id DESC
     * to list the newest first.
     */
    fun insert(bean: ThirdBusLineBean) {
        db {
            it.insert(TABLE, null, ContentValues().apply {
                put("bus_linestrid", bean.busLinestrid)
                put("bus_linenum", bean.busLinenum)
                put("bus_staname", bean.busStaname)
                put("bus_stastan", bean.busStastan)
                put("bus_endstan", bean.busEndstan)
                put("city_id", bean.city_id)
            })
        }
    }

    /**
     * Removes every row with this busStaname, not only one.
     */
    fun delete(bean: ThirdBusLineBean) {
        db { it.delete(TABLE, "bus_staname = ?", arrayOf(bean.busStaname)) }
    }

    fun queryByStaName(name: String): List<ThirdBusLineBean>? =
        rows("WHERE bus_staname = ?", name)

    /** page: zero-based page index; limit: rows per page. */
    fun query(page: Int, limit: Int): List<ThirdBusLineBean>? =
        rows("ORDER BY id DESC LIMIT ? OFFSET ?", "$limit", "${page * limit}")

    /**
     * The SELECT's column order fixes the cursor indices read below. For example, query(1, 10)
     * appends LIMIT 10 OFFSET 10, which gives the 11th to 20th newest rows.
     */
    private fun rows(tail: String, vararg args: String) = db {
        it.rawQuery("SELECT bus_linestrid, bus_linenum, bus_staname, bus_stastan, bus_endstan, city_id FROM $TABLE $tail", args)
            .use { c ->
                val list = ArrayList<ThirdBusLineBean>()
                while (c.moveToNext()) {
                    list.add(ThirdBusLineBean(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getInt(5)))
                }
                list
            }
    }
}
