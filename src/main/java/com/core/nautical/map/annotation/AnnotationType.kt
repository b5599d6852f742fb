/*
 * Lists the kinds each AnnotationData subclass tags itself with.
 */
package com.core.nautical.map.annotation

enum class AnnotationType {
    DROPPED_PIN, HOME_HARBOR, CALLOUT_VIEW, MAN_OVERBOARD,
}
