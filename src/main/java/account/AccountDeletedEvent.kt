package account

import accountevents.AccountChangedEvent

/** Posted once the user's account has been deleted. */
class AccountDeletedEvent(val deleted: Boolean) : AccountChangedEvent()
