package accountevents

/** Asks the map screen to open the login screen. */
class LoginRequiredEvent

/** Asks the map screen to sync the account now. */
class SyncRequestedEvent
