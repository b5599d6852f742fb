/*
 * Declares an empty final class with no fields or methods.
 */
package com.core.nautical.map.mapbox.location;

public final class MapboxLocationHelper {}
