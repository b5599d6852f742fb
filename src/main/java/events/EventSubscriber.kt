package events

/** Base of the map screen's EventBus listeners; its subclasses hold the @Subscribe methods. */
open class EventSubscriber
