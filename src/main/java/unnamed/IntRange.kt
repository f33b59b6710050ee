package unnamed

public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive,1), ClosedRange<Int> {
    override val start: Int get() = first
    override val endInclusive: Int get() = last

    /**
     * Any range whose start exceeds its end is empty, for example IntRange(5, 3).
     */
    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal, so IntRange(5, 3) equals EMPTY.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * Every empty range hashes to -1, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    /**
     * Checks if this range contains the specified [value].
     */
    override operator fun contains(value: Int): Boolean = value in first..last

    public companion object {
        /**
         * An [IntRange] that represents an empty range of values.
         */
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
