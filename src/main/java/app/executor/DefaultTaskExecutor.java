/*
 * Runs background work on a fixed pool of four worker threads and posts work to the Android main
 * thread. Disk I/O runnables go straight to the pool, while main-thread runnables go through one
 * Handler on the main Looper. That Handler is created lazily on the first post and shared by all
 * later posts. Where the platform allows, it is an asynchronous Handler; otherwise it falls back
 * to an ordinary one.
 */
package app.executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.TaskExecutor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultTaskExecutor extends TaskExecutor {

    private final Object lock = new Object();
    private final ExecutorService diskIO;

    /**
     * Volatile so the double-checked creation in postToMainThread publishes a fully built Handler
     * to other threads without taking the lock on every post.
     */
    private volatile Handler mainHandler;

    public DefaultTaskExecutor() {
        // The pool never grows past four threads; extra runnables queue until a thread is free,
        // and threads are named arch_disk_io_0, arch_disk_io_1 and so on from the shared counter.
        diskIO = Executors.newFixedThreadPool(4, new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                thread.setName("arch_disk_io_" + counter.getAndIncrement());
                return thread;
            }
        });
    }

    @NonNull
    private static Handler createHandler(@NonNull Looper looper) {
        // From SDK 28 the public asynchronous factory exists; below that the hidden (Looper,
        // Callback, boolean async) constructor is reached by reflection, passing true for async.
        if (Build.VERSION.SDK_INT >= 28) {
            return DefaultTaskExecutor.AsyncHandlerHolder.createAsync(looper);
        } else {
            try {
                Constructor<Handler> ctor = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE});
                return (Handler)ctor.newInstance(new Object[]{looper, null, true});
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                // Any reflection failure, including an exception thrown inside the constructor,
                // degrades to a plain Handler whose messages are not asynchronous.
                return new Handler(looper);
            } catch (InvocationTargetException e) {
                return new Handler(looper);
            }
        }
    }

    @Override
    public void executeOnDiskIO(@NonNull Runnable runnable) {
        diskIO.execute(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void postToMainThread(@NonNull Runnable runnable) {
        // Double-checked locking: the second null test under the lock stops two racing first
        // callers from each creating a Handler.
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }

    /**
     * Keeps the API 28 call in its own class, which is only loaded when createHandler reaches it
     * on SDK 28 or higher.
     */
    private static class AsyncHandlerHolder {
        @NonNull
        public static Handler createAsync(@NonNull Looper looper) {
            return Handler.createAsync(looper);
        }
    }

}
