/*
 * Searches a city's bus lines by keyword, and request turns the service's answer into a Result.
 */
package unnamed

class SearchRepository {
    suspend fun searchBusLines(params: HashMap<String, Any>) = request { getApi().searchBusLines(params) }
}
