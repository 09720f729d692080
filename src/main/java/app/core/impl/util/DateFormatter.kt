/*
 * Formats millisecond times as date text in the device's locale and time zone, and supplies the
 * starting page and page size for paged lists.
 */
package app.core.impl.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date text for the list rows (notices, team members, withdrawals, settlements), and the first page
 * and page size the paged lists start from.
 */
object DateFormatter {

    /** Date and minute of a millisecond time, e.g. 2026-12-14 18:20. */
    @JvmStatic
    fun format(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))

    /** Date and second of a millisecond time, e.g. 2026-12-14 18:20:40. */
    @JvmStatic
    fun formatDateTime(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))

    /**
     * Pages count from 1, so the first request asks for page 1 with 10 rows.
     */
    @JvmStatic
    fun defaultPage(): Int = 1

    @JvmStatic
    fun defaultPageSize(): Int = 10
}
