package scheduling

import ll.s_2
import nl.a_2

/**
 * Supplies only the main-thread scheduler and keeps no state of its own.
 */
class MainThreadSchedulerProvider : ConsentLocalStore {

    // Scheduler bound to the Android main thread
    override fun getMainScheduler(): s_2 = a_2.c()

}
