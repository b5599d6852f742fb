package scheduling

import hu.akarnokd.rxjava.interop.RxJavaInterop

/** The thread that use-case results are handed to, for RxJava 2 and (through interop) RxJava 1. */
interface PostExecutionThread {
    fun getMainScheduler(): io.reactivex.Scheduler
    val scheduler: rx.Scheduler get() = RxJavaInterop.toV1Scheduler(getMainScheduler())
}

interface ConsentLocalStore : PostExecutionThread
