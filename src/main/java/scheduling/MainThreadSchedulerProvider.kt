package scheduling

import io.reactivex.Scheduler as s_2
import io.reactivex.android.schedulers.AndroidSchedulers as a_2

/**
 * Supplies only the main-thread scheduler and keeps no state of its own.
 */
class MainThreadSchedulerProvider : ConsentLocalStore {

    // Scheduler bound to the Android main thread
    override fun getMainScheduler(): s_2 = a_2.mainThread()

}
