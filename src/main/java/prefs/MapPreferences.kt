package prefs

import android.content.Context

/** The selected map type and the screen flags, on the app's default SharedPreferences. */
class MapPreferences(context: Context) : BasePreferences(context) {
    var selectedMapType: Int
        get() = mPreferences.getInt("com.selvimex.core.android.map.SelectedMapTypeKey", 2)
        set(type) = mPreferences.putInt("com.selvimex.core.android.map.SelectedMapTypeKey", type)
    val screenFlagsPref = PreferenceHolder(mPreferences, "com.selvimex.core.android.map.ScreenFlagsKey", 0)
    var screenFlags: Int by screenFlagsPref
}
