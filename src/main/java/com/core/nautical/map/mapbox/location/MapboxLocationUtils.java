/*
 * Declares an empty final class; it has no members.
 */
package com.core.nautical.map.mapbox.location;

public final class MapboxLocationUtils {}
