package bootstrap

import android.app.Application

/** Called once the graph is injected; nothing more is started here. */
object ApplicationBootstrap {
    @JvmStatic
    fun start(application: Application) {}
}
