/*
 * Stores plotter traces in Realm, running each method's work through inRealm, which on
 * subscription opens a Realm, runs the work in one transaction, closes the Realm and emits the
 * result. Reads hand back copyFromRealm copies, and removal only sets isRemoved, which
 * observePlotters filters out of a single load.
 */
package app.plotter.data

import app.support.TextMessage
import com.core.nautical.plotter.create.model.PlotterTraceRealm
import com.core.nautical.realm.RealmProvider
import io.realm.Realm
import rx.Observable

/** The local Realm store of plotter traces. */
class RouteSource : PlotterRepository {
    /**
     * The result leaves through a var because executeTransaction takes a block with no return
     * value; finally closes the Realm even when the block throws, and that error then reaches the
     * subscriber.
     */
    private fun <T> inRealm(block: (Realm) -> T): Observable<T> = Observable.fromCallable {
        val realm = RealmProvider.getRealm()
        var result: T? = null
        try {
            realm.executeTransaction { result = block(it) }
        } finally {
            realm.close()
        }
        result
    }

    private fun find(realm: Realm, id: String) = realm.where(PlotterTraceRealm::class.java).equalTo("uuid", id).findFirst()

    /**
     * An unknown id skips both the change and the timestamp yet still emits the message, so
     * removePlotter on a missing id still reports Plotter removed.
     */
    private fun edit(id: String, message: String, change: (PlotterTraceRealm) -> Unit) = inRealm { realm ->
        find(realm, id)?.let { change(it); it.timestamp = System.currentTimeMillis() }
        TextMessage(message)
    }

    override fun addPlotter(plotter: PlotterTraceRealm) = inRealm { it.copyToRealmOrUpdate(plotter); TextMessage("Plotter added") }

    override fun renamePlotter(plotterId: String, newName: String) = edit(plotterId, "Plotter renamed") { it.name = newName }

    override fun getPlotter(plotterId: String) = inRealm { realm -> find(realm, plotterId)?.let { realm.copyFromRealm(it) } }

    override fun loadPlotters(): Observable<List<PlotterTraceRealm>> = inRealm { realm -> realm.copyFromRealm(realm.where(PlotterTraceRealm::class.java).findAll()) }

    override fun observePlotters(observe: Boolean) = loadPlotters().map { list -> list.filter { !it.isRemoved } }

    override fun removePlotter(plotterId: String) = edit(plotterId, "Plotter removed") { it.isRemoved = true }

    override fun updatePlotters(plotters: List<PlotterTraceRealm>) = inRealm { it.copyToRealmOrUpdate(plotters); TextMessage("Plotters updated") }
}
