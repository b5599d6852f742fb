package melmetec

/** Posted when a boat animation frame is ready; the map screen takes no action on it. */
class AnimationEvent
