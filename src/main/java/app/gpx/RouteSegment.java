package app.gpx;

/** An item of a trip record bundle. */
public class RouteSegment {
}
