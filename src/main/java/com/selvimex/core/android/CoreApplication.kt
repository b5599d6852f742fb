package com.selvimex.core.android

import org.greenrobot.eventbus.EventBus

/** The app-wide event bus. */
object CoreApplication {
    @JvmStatic
    fun getEventBus(): EventBus = EventBus.getDefault()
}
