package delegate

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver

/** Follows the map screen's lifecycle on behalf of its activity. */
class MapScreenDelegate(private val activity: Activity) : DefaultLifecycleObserver
