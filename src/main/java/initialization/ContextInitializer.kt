package initialization

import android.content.Context

/** Runs before the graph is built; nothing in the app needs the context set up earlier. */
object ContextInitializer {
    @JvmStatic
    fun initialize(context: Context) {}
}
