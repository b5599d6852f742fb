/*
 * Checks two helpers of the utils package: a SingleLiveEvent hands each value out once and does
 * not replay it to an observer added later, and a failing Rx stream passed through
 * mapRetrofitErrorToResult gives a Result.Error that carries the exception's message.
 */
package com.core.nautical.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.core.nautical.common.Result
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SingleLiveEventTest {
    private class Owner : LifecycleOwner {
        /**
         * The registry starts out RESUMED, so an observer added with this owner is active at once
         * and gets values with no lifecycle steps driven.
         */
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun aValueIsDeliveredOnceAndNotReplayed() {
        val event = SingleLiveEvent<String>()
        val first = mutableListOf<String>()
        val late = mutableListOf<String>()
        val owner = Owner()
        event.observe(owner) { first += it }
        event.value = "a"
        event.observe(owner) { late += it }
        assertEquals(listOf("a"), first)
        assertEquals(emptyList<String>(), late)
        event.value = "b"
        // "b" makes two deliveries in all, so exactly one of the two observers gets it; the test
        // leaves open which one.
        assertEquals(2, first.size + late.size)
    }

    @Test
    fun aFailedRequestBecomesAnErrorResult() {
        val r = Observable.error<Result<Int>>(java.io.IOException("offline")).mapRetrofitErrorToResult().blockingFirst()
        assertTrue(r is Result.Error && r.message == "offline")
        assertEquals(3, (Result.success(3) as Result.Success).data)
    }
}
