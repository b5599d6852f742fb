/*
 * Singleton that binds and unbinds Android services and records the ServiceConnection objects it
 * has bound. bind and bindWithName both go through bindInternal. bindInternal may refuse early
 * based on the target package's application flags, records the connection in the shared concurrent
 * map, calls Context.bindService, and drops the record again if binding fails or throws. unbind
 * unbinds the recorded connection and removes its entry. Connections excluded by shouldTrack are
 * bound and unbound with no bookkeeping, and errors from unbinding are swallowed.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzt;

import com.google.android.gms.common.util.PlatformVersion;

import com.google.android.gms.common.wrappers.Wrappers;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class ServiceBindingTracker {

    @NonNull
    public ConcurrentHashMap connections = new ConcurrentHashMap<>();

    /**
     * Volatile so that the unlocked read in getInstance sees a fully constructed instance once
     * another thread has published it.
     */
    private static volatile ServiceBindingTracker instance = null;
    private static final Object lock = new Object();

    private ServiceBindingTracker() {}

    @NonNull
    public static ServiceBindingTracker getInstance() {
        // Double-checked locking: the unlocked check avoids synchronizing on every call, and the
        // locked recheck ensures only one instance is created when threads race.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceBindingTracker();
                }
            }
        }
        ServiceBindingTracker tracker = instance;
        Preconditions.checkNotNull(tracker);
        return tracker;
    }

    /**
     * Context.unbindService throws IllegalArgumentException for a connection that is not
     * registered. Catching it lets unbind be called for connections that never bound or were
     * already unbound.
     */
    private static void unbindQuietly(Context context, ServiceConnection serviceConnection) {
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException illegalArgumentException) {
        }
    }

    private final boolean bindInternal(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, boolean z, Executor executor) {
        ComponentName component = intent.getComponent();
        // Only intents with an explicit component get the package check; implicit intents skip it.
        // If the package is not found, the check is skipped and binding proceeds.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // Refuse to bind to a package that is in the stopped state
                if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                // Ignore
            }
        }

        boolean bindServiceCompatWasSuccessful;
        if (shouldTrack(serviceConnection)) {
            // putIfAbsent keeps any existing entry. When an equal but distinct connection is
            // already recorded, only the duplicate message is formatted, and the earlier object
            // stays the one unbind will use.
            ServiceConnection putIfAbsent = (ServiceConnection) connections.putIfAbsent(serviceConnection, serviceConnection);
            if (putIfAbsent != null && serviceConnection != putIfAbsent) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction());
            }

            try {
                bindServiceCompatWasSuccessful = bindServiceCompat(context, intent, serviceConnection, i, executor);
            } catch (Throwable throwable) {
                // On any throw, the record is removed before rethrowing. remove(key, value) drops
                // the entry only while it still maps to a value equal to this connection.
                connections.remove(serviceConnection, serviceConnection);
                throw throwable;
            }
            // A false result from bindService means no binding exists, so the record is dropped
            // the same way.
            if (!bindServiceCompatWasSuccessful) {
                connections.remove(serviceConnection, serviceConnection);
                return false;
            }

        } else {
            // Connections excluded by shouldTrack are bound directly and get no map entry.
            bindServiceCompatWasSuccessful = bindServiceCompat(context, intent, serviceConnection, i, executor);
        }
        return bindServiceCompatWasSuccessful;
    }

    private static boolean shouldTrack(ServiceConnection serviceConnection) {
        // Only ServiceConnection instances of type zzt are excluded; every other connection is
        // tracked.
        return !(serviceConnection instanceof zzt);
    }

    private static final boolean bindServiceCompat(Context context, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        // The executor overload is used only when PlatformVersion.isAtLeastQ() is true and an executor was given.
        // Otherwise the plain overload is called without the executor.
        if (!PlatformVersion.isAtLeastQ() || executor == null) {
            return context.bindService(intent, serviceConnection, i);
        }

        return context.bindService(intent, i, executor, serviceConnection);
    }

    public boolean bind(@NonNull Context context, @NonNull Intent intent, @NonNull ServiceConnection serviceConnection, int i) {
        // Uses the context's class name as the caller name, which appears only in the
        // duplicate-binding message. No executor is passed, so the plain bindService overload is
        // used.
        return bindInternal(context, context.getClass().getName(), intent, serviceConnection, i, true, null);
    }

    public void unbind(@NonNull Context context, @NonNull ServiceConnection serviceConnection) {
        // For a tracked key, the recorded value is unbound. The finally block removes the entry
        // even if unbindQuietly throws an exception it does not catch.
        if (shouldTrack(serviceConnection) && connections.containsKey(serviceConnection)) {
            try {
                unbindQuietly(context, (ServiceConnection) connections.get(serviceConnection));
            } finally {
                connections.remove(serviceConnection);
            }
        } else {
            // Untracked connections, and tracked ones with no entry, are unbound directly.
            unbindQuietly(context, serviceConnection);
        }
    }

    public final boolean bindWithName(@NonNull Context context, @NonNull String callerName, @NonNull Intent intent, @NonNull ServiceConnection conn, int flags, Executor executor) {
        // With a non-null executor on Android Q or later, the connection callbacks run on that
        // executor.
        return bindInternal(context, callerName, intent, conn, flags, true, executor);
    }

}
