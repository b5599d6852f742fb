// Stand-in for fused location (com.google.android.gms.location): LocationRequest.
package com.google.android.gms.location;

public final class LocationRequest {
    private final int priority;
    private final long intervalMillis, minUpdateIntervalMillis;

    private LocationRequest(int priority, long intervalMillis, long minUpdateIntervalMillis) {
        this.priority = priority; this.intervalMillis = intervalMillis; this.minUpdateIntervalMillis = minUpdateIntervalMillis;
    }

    public int getPriority() { return priority; }
    public long getIntervalMillis() { return intervalMillis; }
    public long getMinUpdateIntervalMillis() { return minUpdateIntervalMillis; }

    public static final class Builder {
        private final int priority;
        private final long intervalMillis;
        private long minUpdateIntervalMillis = -1;

        /**
         * Takes any priority and interval without checks, unlike the Play services builder, which
         * rejects a negative interval and an unknown priority.
         */
        public Builder(int priority, long intervalMillis) { this.priority = priority; this.intervalMillis = intervalMillis; }
        public Builder setMinUpdateIntervalMillis(long millis) { minUpdateIntervalMillis = millis; return this; }
        public LocationRequest build() { return new LocationRequest(priority, intervalMillis, minUpdateIntervalMillis < 0 ? intervalMillis : minUpdateIntervalMillis); }
    }
}
