/*
 * Builds a new user POI from an Android Location, a name and a color, saves it through
 * PoiRepository, and reports the outcome as a Flow of Result. The repository's RxJava 1 Observable
 * is converted to RxJava 2, subscribed on the io scheduler and turned into a Flow. Each emission
 * becomes a success carrying the generated uuid, and any upstream error becomes Result.error.
 */
package com.core.nautical.poi.usecase

import android.location.Location
import com.core.nautical.common.Result
import com.core.nautical.poi.model.LocationRealm
import com.core.nautical.poi.model.UserPOIRealm
import dispatchers.IoDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import java.util.UUID
import poi.PoiRepository
import poiresult.SavedPoi
import hu.akarnokd.rxjava.interop.RxJavaInterop as ObservableConverter
import io.reactivex.schedulers.Schedulers as Schedulers2

class CreateUserPOIUseCase(
    private val mUserPOIRepository: PoiRepository,
) {
    fun create(
        location: Location,
        name: String,
        color: POIColor,
    ): Flow<Result<SavedPoi>> {
        // Generated up front so the same uuid is stored in the POI and returned in SavedPoi
        // without reading it back.
        val uuid = generateUuid()
        val poi =
            UserPOIRealm().apply {
                this.uuid = uuid
                this.location =
                    LocationRealm().apply {
                        this.latitude = location.latitude
                        this.longitude = location.longitude
                    }
                this.timestamp = currentTimestamp()

                this.name = name
                // Stores the color code in type, the same field updateColor writes.
                this.type = color.code
            }
        // The map discards the repository message. The catch comes last, so errors from conversion
        // and mapping also arrive as Result.error values, e.g. a TooManyPOIsException message
        // after the prefix.
        return ObservableConverter
            .toV2Observable(mUserPOIRepository.createUserPOI(poi))
            .subscribeOn(Schedulers2.io())
            .asFlow()
            .flowOn(IoDispatchers.io())
            .map { Result.success(SavedPoi(uuid)) }
            .catch { emit(Result.error("Unable to create POI, error: ${it.message}", it)) }
    }

    fun createPOI(location: Location, name: String, color: POIColor) = create(location, name, color)

    private fun generateUuid(): String = UUID.randomUUID().toString()

    /**
     * Wall-clock milliseconds used as the new POI's timestamp.
     */
    fun currentTimestamp(): Long = System.currentTimeMillis()
}
