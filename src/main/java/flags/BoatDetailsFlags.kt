package flags

import android.content.Context
import com.core.nautical.NauticalCoreApplication

/** One-time flags, such as a screen already shown, kept in the app's own preferences file. */
object BoatDetailsFlags {
    private fun prefs(mode: Int = Context.MODE_PRIVATE) =
        NauticalCoreApplication.appContext.getSharedPreferences("BoatDetailsFlags", mode)

    fun isSet(mode: Int, key: String): Boolean = prefs(mode).getBoolean(key, false)

    fun markSet(key: String) = prefs().edit().putBoolean(key, true).apply()
}
