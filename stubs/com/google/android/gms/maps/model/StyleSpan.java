// Stand-in for play-services-maps (com.google.android.gms.maps.model): StyleSpan.
package com.google.android.gms.maps.model;

public final class StyleSpan {
    private final StrokeStyle style;
    private final double segments;

    /**
     * The only constructor here; the library also takes a plain color, and can leave out the
     * segment count.
     */
    public StyleSpan(StrokeStyle style, double segments) { this.style = style; this.segments = segments; }

    public StrokeStyle getStyle() { return style; }
    public double getSegments() { return segments; }
}
