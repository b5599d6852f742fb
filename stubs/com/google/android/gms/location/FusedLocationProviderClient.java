// Stand-in for fused location (com.google.android.gms.location): the fused provider needs the Play services app,
// so this hands on to Android's LocationManager: the newest last known fix of its providers, and updates from
// every provider but the passive one.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager manager;
    private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) { manager = context.getSystemService(LocationManager.class); }

    public Task<Location> getLastLocation() { return getLastLocation(new LastLocationRequest.Builder().build()); }

    public Task<Location> getLastLocation(LastLocationRequest request) {
        try {
            Location best = null;
            for (String p : manager.getAllProviders()) {
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (best == null || l.getElapsedRealtimeNanos() > best.getElapsedRealtimeNanos())) best = l;
            }
            if (best != null && (SystemClock.elapsedRealtimeNanos() - best.getElapsedRealtimeNanos()) / 1_000_000 > request.getMaxUpdateAgeMillis()) best = null;
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Only the minimum update interval reaches LocationManager, with a distance of 0; the priority
     * and the interval are ignored, while the fused provider uses both to choose its sources and
     * rate.
     */
    public synchronized Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
        try {
            removeLocationUpdates(listener);
            android.location.LocationListener l = listener::onLocationChanged;
            for (String p : manager.getAllProviders()) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(p)) manager.requestLocationUpdates(p, request.getMinUpdateIntervalMillis(), 0f, l, looper);
            }
            listeners.put(listener, l);
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public synchronized Task<Void> removeLocationUpdates(LocationListener listener) {
        android.location.LocationListener l = listeners.remove(listener);
        if (l != null) manager.removeUpdates(l);
        return Tasks.forResult(null);
    }
}
