/*
 * Sends a line search's query map to ApiService.searchBusLines through request.
 */
package unnamed

class BusLineRepository {
    suspend fun searchBusLines(params: HashMap<String, Any>) = request { getApi().searchBusLines(params) }
}
