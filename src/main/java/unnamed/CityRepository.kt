/*
 * Fetches the city list and a city's AMap city code from ApiService through request.
 */
package unnamed

class CityRepository {
    suspend fun cityList(params: HashMap<String, Any?>) = request { getApi().cityList(params) }

    suspend fun gaoDeCityCode(params: HashMap<String, Any?>) = request { getApi().gaoDeCityCode(params) }
}
