/*
 * Publishes whether a lifecycle owner is started as a stream of booleans. The processor is seeded
 * from the owner's state at construction. The inner observer then pushes true on ON_START and
 * false on ON_STOP. Because BehaviorProcessor replays its latest value, each new subscriber
 * receives the current state immediately.
 */
package app.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable as g_2

class ForegroundTracker(lifecycleOwner: LifecycleOwner) {

    private val processor = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED).let {
        if (it) BehaviorProcessor.createDefault(true)
        else BehaviorProcessor.createDefault(false)
    }
    val foregroundState: g_2<Boolean> =
        processor

    init {
        lifecycleOwner.lifecycle.addObserver(ForegroundObserver())
    }

    @Suppress("unused")
    private inner class ForegroundObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun inForeground() {
            processor.onNext(true)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun inBackground() {
            processor.onNext(false)
        }
    }
}
