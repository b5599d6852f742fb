package events

import accountevents.AccountChangedEvent

/** Posted when a signed-in user has been signed out. */
class LogoutEvent(val loggedOut: Boolean) : AccountChangedEvent()
