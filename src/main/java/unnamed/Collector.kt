/*
 * Receives values through emit, which may suspend; being contravariant, a collector of a wider
 * type fits here.
 */
package unnamed

interface Collector<in T> {
    suspend fun emit(value: T)
}
