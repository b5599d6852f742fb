/*
 * Disables every calendar day that is not in the given date list, using BookableDatesDecorator's
 * membership test with the result negated.
 */
package app.harbour

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.util.Date

class NonBookableDatesDecorator(dates: List<Date>) : DayViewDecorator {
    private val bookableDays: List<CalendarDay> = dates.map { CalendarDay.from(it) }

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        // A day in the list stays enabled, and a null day is never disabled.
        return day != null && !bookableDays.contains(day)
    }

    override fun decorate(view: DayViewFacade?) {
        view?.setDaysDisabled(true)
    }
}
