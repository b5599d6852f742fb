package app.route

import app.route.core.RouteRepository
import app.settings.SettingsData
import app.support.TextMessage
import com.core.nautical.mvp.BaseUseCase2
import io.realm.Sort
import rx.Observable
import rx.Subscriber
import scheduling.PostExecutionThread
import scheduling.ThreadExecutor

/** Route sync, first step: reads the routes and route details of the local store and of Firebase once. */
class RouteMap(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread, private val remote: RouteRepository, private val local: RouteRepository) : BaseUseCase2(threadExecutor, postExecutionThread) {
    fun execute(subscriber: Subscriber<SettingsData>) {
        subscription = setupUsualThreadsAndSubscribe(Observable.zip(local.getRouteList(Sort.DESCENDING, false), remote.getRouteList(Sort.DESCENDING, false),
            local.allRouteDetails, remote.allRouteDetails) { lr, rr, ld, rd -> SettingsData(lr, rr, ld, rd) }, subscriber)
    }
}

/** Route sync, second step: writes the locally newer routes to Firebase and the remotely newer ones to the local store. */
class RouteSummary(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread, private val remote: RouteRepository, private val local: RouteRepository) : BaseUseCase2(threadExecutor, postExecutionThread) {
    fun execute(data: SettingsData, subscriber: Subscriber<TextMessage>) {
        subscription = setupUsualThreadsAndSubscribe(Observable.zip(remote.updateRoutes(data.pushRoutes), remote.updateRouteDetails(data.pushDetails),
            local.updateRoutes(data.pullRoutes), local.updateRouteDetails(data.pullDetails)) { _, _, _, m -> m }, subscriber)
    }
}
