package melmetec

/** The map screen that holds the overlay view models. */
interface MelmeTecHost : OverlayViewModels
