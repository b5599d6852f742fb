/*
 * Declares a timing interface whose four methods all have default bodies that ignore their
 * arguments, returning f_2.b.c() or r_2.b.a().
 */
package app.core.timing

import e2.r_2
import x0.f_2

interface DelayProvider {

    fun defaultDuration(minMillis: Long, maxMillis: Long, attempt: Int): Long {
        return f_2.b.c()
    }

    fun defaultDelay(baseMillis: Long, attempt: Int): Long {
        return f_2.b.c()
    }

    suspend fun await(minMillis: Long, maxMillis: Long): r_2 {
        return r_2.b.a()
    }

    suspend fun delay(millis: Long): r_2 {
        return r_2.b.a()
    }
}
