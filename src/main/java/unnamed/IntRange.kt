package unnamed

public class IntRange(start: Int, endInclusive: Int) : ju(start, endInclusive,1), ClosedRange<Int> {
    override val start: Int get() = a()
    override val endInclusive: Int get() = b()

    /**
     * Any range whose start exceeds its end is empty, for example IntRange(5, 3).
     */
    override fun isEmpty(): Boolean = a() > b()

    /**
     * All empty ranges are equal, so IntRange(5, 3) equals EMPTY.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                a() == other.a() && b() == other.b())

    /**
     * Every empty range hashes to -1, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * a() + b())

    override fun toString(): String = "${a()}..${b()}"

    /**
     * Checks if this range contains the specified [value].
     */
    override operator fun contains(value: Int): Boolean = value in a()..b()

    public companion object {
        /**
         * An [IntRange] that represents an empty range of values.
         */
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
