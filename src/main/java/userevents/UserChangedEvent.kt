package userevents

/** The signed-in user changed. */
class UserChangedEvent
