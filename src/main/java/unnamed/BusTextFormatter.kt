package unnamed

/**
 * Texts of AMap bus line names ("12路(A--B)"), durations in seconds and distances in metres.
 */
object BusTextFormatter {
    /** A bus's distance in metres. */
    fun format(distance: Int): String = formatDistance(distance.toFloat())

    /** The line name without its "(A--B)" part: "12路(A--B)" gives "12路". */
    fun format(name: String?): String = (name ?: "").substringBefore("(").trim()

    /** The terminal of "(A--B)": "12路(A--B)" gives "B". */
    fun formatDirection(name: String?): String =
        (name ?: "").substringAfter("(", "").substringAfterLast("--").substringBefore(")")

    /** 90 gives "2分钟", 4000 gives "1小时7分钟". */
    fun formatDuration(seconds: Long): String {
        val minutes = (seconds + 59) / 60
        return if (minutes < 60) "${minutes}分钟" else "${minutes / 60}小时${minutes % 60}分钟"
    }

    /** 850 gives "850米", 1234 gives "1.2公里". */
    fun formatDistance(metres: Float): String =
        if (metres < 1000) "${metres.toInt()}米" else String.format("%.1f公里", metres / 1000)
}
