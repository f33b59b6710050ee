package unnamed

import android.content.Context
import com.cssq.base.BaseApplication

/**
 * The chosen city (Gson JSON of CityBean) and its AMap city code, kept in SharedPreferences;
 * empty strings when unset.
 */
object CityStore {
    private val prefs get() = BaseApplication.app.getSharedPreferences("city_store", Context.MODE_PRIVATE)

    fun cityCode(): String = prefs.getString("city_code", "") ?: ""

    fun saveCityCode(code: String) = prefs.edit().putString("city_code", code).apply()

    fun cityJson(): String = prefs.getString("city", "") ?: ""

    fun saveCity(json: String) = prefs.edit().putString("city", json).apply()
}
