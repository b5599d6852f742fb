// Stand-in for play-services-maps (com.google.android.gms.maps.model): StreetViewSource.
package com.google.android.gms.maps.model;

public final class StreetViewSource {
    public static final StreetViewSource DEFAULT = new StreetViewSource(0), OUTDOOR = new StreetViewSource(1);
    private final int type;

    public StreetViewSource(int type) { this.type = type; }
}
