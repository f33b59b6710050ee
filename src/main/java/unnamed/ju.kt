package unnamed

/**
 * Stands in for kotlin's IntProgression, whose constructor is internal: the first and last element of a
 * progression from [start] towards [endInclusive] by [step].
 */
public open class ju(start: Int, endInclusive: Int, step: Int) {
    private val first = start
    private val last = when {
        step > 0 && start < endInclusive -> endInclusive - Math.floorMod(endInclusive - start, step)
        step < 0 && start > endInclusive -> endInclusive + Math.floorMod(start - endInclusive, -step)
        else -> endInclusive
    }

    public fun a(): Int = first

    public fun b(): Int = last
}
