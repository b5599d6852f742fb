package com.core.nautical.ais.search.view;

/** The AIS search screen's actions under the name its fragment uses. */
public class AISSearchFragmentDirections extends AisSearchFragmentDirections {
}
