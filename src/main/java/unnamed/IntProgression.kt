package unnamed

/**
 * Stands in for kotlin's IntProgression, whose constructor is internal: the first and last element of a
 * progression from [start] towards [endInclusive] by [step].
 */
public open class IntProgression(start: Int, endInclusive: Int, step: Int) {
    public val first: Int = start

    public val last: Int = when {
        step > 0 && start < endInclusive -> endInclusive - Math.floorMod(endInclusive - start, step)
        step < 0 && start > endInclusive -> endInclusive + Math.floorMod(start - endInclusive, -step)
        else -> endInclusive
    }
}
