package com.selvimex.core.android

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.SubscriberMethod
import org.greenrobot.eventbus.meta.SubscriberInfo
import org.greenrobot.eventbus.meta.SubscriberInfoIndex
import java.lang.reflect.Modifier

/** The app-wide event bus. */
object CoreApplication {
    @JvmStatic
    fun getEventBus(): EventBus = appBus

    private val appBus: EventBus by lazy { EventBus.builder().addIndex(AccessibleSubscribers).build() }

    /**
     * The map screen subscribes with anonymous listener classes. Android's runtime lets EventBus call
     * their public @Subscribe methods; a plain JVM refuses a method of a non-public class unless it
     * is made accessible, so those classes' methods are handed to the bus accessible.
     */
    private object AccessibleSubscribers : SubscriberInfoIndex {
        override fun getSubscriberInfo(subscriberClass: Class<*>): SubscriberInfo? {
            if (Modifier.isPublic(subscriberClass.modifiers)) return null
            val methods = subscriberClass.declaredMethods.mapNotNull { m ->
                val s = m.getAnnotation(Subscribe::class.java)
                if (s == null || m.parameterTypes.size != 1 || !Modifier.isPublic(m.modifiers)) return@mapNotNull null
                m.isAccessible = true
                SubscriberMethod(m, m.parameterTypes[0], s.threadMode, s.priority, s.sticky)
            }.toTypedArray()
            return object : SubscriberInfo {
                override fun getSubscriberClass() = subscriberClass
                override fun getSubscriberMethods() = methods
                override fun getSuperSubscriberInfo(): SubscriberInfo? = null
                override fun shouldCheckSuperclass() = true
            }
        }
    }
    @JvmStatic fun getInstance() = getEventBus()
    @JvmStatic fun current() = getEventBus()
    fun getBus() = getEventBus()
    fun get() = this
    fun postEvent(event: Any) = getEventBus().post(event)
    fun registerSubscriber(subscriber: Any) = getEventBus().register(subscriber)
    fun unregisterSubscriber(subscriber: Any) = getEventBus().unregister(subscriber)
}
