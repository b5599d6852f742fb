/*
 * Checks that BaseUseCase runs its work on the thread that the ThreadExecutor feeds and hands
 * results to the scheduler from getMainScheduler, and that RxJava 1 code reaches that same thread
 * through interop. Each pool has one thread with a fixed name, "bg" or "main", so every step
 * records where it ran by reading the current thread's name.
 */
package scheduling

import com.core.nautical.mvp.BaseUseCase
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Robolectric, because RxJava 1 looks for android.os.Build once it is on the class path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExecutorsTest {
    /**
     * Naming the only worker thread "bg" lets the assertions tell the executor's thread from the
     * one that receives results.
     */
    private val pool = Executors.newSingleThreadExecutor { Runnable -> Thread(Runnable, "bg") }
    private val executor = object : ThreadExecutor { override fun execute(command: Runnable) = pool.execute(command) }
    private val main = Schedulers.from(Executors.newSingleThreadExecutor { r -> Thread(r, "main") })
    private val post = object : ConsentLocalStore { override fun getMainScheduler(): Scheduler = main }

    @Test
    fun useCaseWorkRunsOnTheExecutorAndResultsOnThePostThread() {
        val threads = mutableListOf<String>()
        val done = CountDownLatch(1)
        object : BaseUseCase(executor, post) {
            fun run() = setupOnBackgroundThreadsAndSubscribe(
                Single.fromCallable { threads += Thread.currentThread().name; 1 },
                { threads += Thread.currentThread().name; done.countDown() }, {})
        }.run()
        // Waits at most 5 s for the success callback; after a timeout the list is still checked,
        // so the assertion fails and shows what was recorded.
        done.await(5, TimeUnit.SECONDS)
        // The order is fixed: the callable records "bg" before the success callback can record
        // "main".
        assertEquals(listOf("bg", "main"), threads)
    }

    @Test
    fun rxJava1CallersGetTheSameThreadThroughInterop() {
        // This passes only if the RxJava 1 scheduler taken from post runs on the same "main"
        // thread that getMainScheduler wraps.
        val name = rx.Observable.just(1).observeOn(post.scheduler).map { Thread.currentThread().name }.toBlocking().first()
        assertEquals("main", name)
    }
}
