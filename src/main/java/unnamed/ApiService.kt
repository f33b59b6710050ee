package unnamed

import com.cssq.base.net.BaseResponse
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.BusRealtimeInfoResp
import com.tellenix.mobiletravel.repository.bean.CityBean
import com.tellenix.mobiletravel.repository.bean.GaoDeCityCodeBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The bus service; each call sends its map as query parameters.
 */
interface ApiService {
    /** All cities (cityid, city, pinyin). */
    @GET("bus/cities")
    suspend fun cityList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<ArrayList<CityBean>>

    /** "name": a city's name; gives its AMap city code. */
    @GET("bus/citycode")
    suspend fun gaoDeCityCode(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<GaoDeCityCodeBean>

    /** "cityid", "keywords": the city's lines whose number contains the keyword. */
    @GET("bus/lines")
    suspend fun searchBusLines(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<List<BusLineBean>>

    /** "cityid", "bus_linestrid", "bus_linenum", "bus_staname": the line's live state. */
    @GET("bus/realtime")
    suspend fun queryRealtimeInfo(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<BusRealtimeInfoResp>
}
