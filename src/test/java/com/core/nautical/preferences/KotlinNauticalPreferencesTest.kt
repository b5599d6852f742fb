/*
 * Tests KotlinNauticalPreferences on a plain Application. Values written through holders read back
 * through properties, including on a second instance. The putDouble/getDouble helpers round-trip a
 * value. An Rx observer, a state holder and a Kotlin flow each see a change, and
 * PreferenceObservable2 emits the current then the new string.
 */
package com.core.nautical.preferences

import android.app.Application
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.getDouble
import prefs.putDouble
import prefs.putString

/** Values set through the holders read back, and observers and flows see the changes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KotlinNauticalPreferencesTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own wrapper over the
     * application's preferences.
     */
    private val prefs = KotlinNauticalPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun setValuesReadBack() {
        prefs.boatName.value = "Vega"
        prefs.boatLength.set(8.5f)
        // A second instance reads the name, showing the write reached storage and not just the
        // holder.
        assertEquals("Vega", KotlinNauticalPreferences(RuntimeEnvironment.getApplication()).draraRoName)
        assertEquals(8.5f, prefs.draraRoLength, 0f)
        assertEquals(8.5f, prefs.floatPrefA.value, 0f)
        // An unset latitude reads as Double.MIN_VALUE.
        assertEquals(Double.MIN_VALUE, prefs.galteTroLatitude.value, 0.0)
        prefs.galteTroLatitude.value = 57.70887
        assertEquals(57.70887, prefs.harbourLatitude, 0.0)
        prefs.mPreferences.putDouble("d", -1.25)
        assertEquals(-1.25, prefs.mPreferences.getDouble("d", 0.0), 0.0)
        // orNull gives null for a value never written.
        assertEquals(null, prefs.boatWidth.orNull())
    }

    @Test
    fun observersAndFlowsSeeChanges() = runBlocking {
        // test() subscribes at once; its first value is the current false.
        val observer = prefs.observeDraraRoShareInfo().test()
        val state = prefs.shareLocation.state
        // UNDISPATCHED runs the collector up to its first suspension immediately, so it is
        // collecting before the writes; take(2) ends it after the initial and the changed value.
        val flow = async(start = CoroutineStart.UNDISPATCHED) { prefs.shareBoatInfo.toFlow().take(2).toList() }
        // runBlocking has one thread, so these yields let the collector reach its first value
        // before the write.
        repeat(3) { yield() }
        prefs.shareBoatInfo.value = true
        prefs.shareLocation.value = true
        observer.assertValues(false, true)
        assertEquals(true, state.value)
        assertEquals(listOf(false, true), flow.await())
    }

    @Test
    fun stringObservableSeesChanges() {
        // Emits the stored value, or the default "" when the key is unset, on subscribe, then each
        // later write to "s".
        val observer = Observable.create(PreferenceObservable2(prefs.mPreferences, "s", "")).test()
        prefs.mPreferences.putString("s", "Vega")
        observer.assertValues("", "Vega")
    }
}
