package com.selvimex.core.android

import org.greenrobot.eventbus.EventBus

/** The app-wide event bus. */
object CoreApplication {
    @JvmStatic
    fun getEventBus(): EventBus = EventBus.getDefault()
    @JvmStatic fun getInstance() = getEventBus()
    @JvmStatic fun current() = getEventBus()
    fun getBus() = getEventBus()
    fun get() = this
    fun postEvent(event: Any) = getEventBus().post(event)
    fun registerSubscriber(subscriber: Any) = getEventBus().register(subscriber)
    fun unregisterSubscriber(subscriber: Any) = getEventBus().unregister(subscriber)
}
