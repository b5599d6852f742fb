/*
 * Gives a bookable-date background to calendar days that appear in a given date list. The dates
 * are converted to CalendarDay once, at construction. The calendar then asks shouldDecorate about
 * each day and calls decorate for the days that match.
 */
package app.harbour

import android.content.Context
import androidx.core.content.ContextCompat
import app.res.ColorRes
import app.res.DrawableIds
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.util.Date

class BookableDatesDecorator(private val context: Context, dates: List<Date>) : DayViewDecorator {
    private val bookableDays: List<CalendarDay> =
        dates.map { CalendarDay.from(it) }

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        // Scans the list linearly and compares by CalendarDay equality; a null day never matches.
        return day != null && bookableDays.contains(day)
    }

    override fun decorate(view: DayViewFacade?) {
        ContextCompat.getDrawable(context, ColorRes.transparent)?.let { view?.setBackgroundDrawable(it) }
        ContextCompat.getDrawable(context, DrawableIds.bookable_date_shape)?.let { view?.setBackgroundDrawable(it) }
    }
}
