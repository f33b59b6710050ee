/*
 * Sends a live line query map to ApiService.queryRealtimeInfo through request.
 */
package unnamed

class BusRepository {
    suspend fun queryRealtimeInfo(params: HashMap<String, Any>) = request { getApi().queryRealtimeInfo(params) }
}
