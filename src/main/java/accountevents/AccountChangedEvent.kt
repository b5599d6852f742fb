package accountevents

/** Posted on the app's event bus when the signed-in account changes (signed out or deleted). */
open class AccountChangedEvent
