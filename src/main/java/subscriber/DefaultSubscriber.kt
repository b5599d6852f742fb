package subscriber

/** Base for objects registered on the app's event bus. */
open class DefaultSubscriber
