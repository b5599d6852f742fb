package com.core.nautical.map.viewmodel

import melmetec.BoatAnimator
import melmetec.Position as BoatPosition
import com.core.nautical.ais.model.aisplus.AISModel

/**
 * Drops animators whose feature is no longer reported, then updates or creates one per model.
 */
internal fun updatedBoatAnimators(
    animators: MutableMap<String, BoatAnimator>,
    models: List<AISModel>,
): MutableMap<String, BoatAnimator> {
    // Runs first; an empty list removes every animator.
    animators.keys.removeAll { id ->
        models.none { model -> model.associatedFeatureId == id }
    }
    models.forEach { model ->
        val point = BoatPosition(model)
        // Reuses an existing animator; a repeated id updates it again.
        animators[model.associatedFeatureId]?.also {
            it.updatePosition(point)
        } ?: BoatAnimator(point).also {
            animators[model.associatedFeatureId] = it
        }
    }
    // Returns the same map instance it mutated in place.
    return animators
}
