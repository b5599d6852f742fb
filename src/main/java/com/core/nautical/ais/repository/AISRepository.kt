/*
 * Wraps the AIS service and turns each Rx response into a Flow of Result that runs on the IO
 * dispatcher. It fetches the client config, boats inside a bounding box, search results, and
 * uploads this device's boat details and location. Errors pass through mapRetrofitErrorToResult
 * and come out as Result values. Sign-in state comes from preferences and Firebase on each access,
 * not from a cached value.
 */
package com.core.nautical.ais.repository

import android.location.Location
import nautical.util.BoatTypeResolver
import com.core.nautical.ais.model.aisplus.AISClientConfigEntity
import com.core.nautical.ais.model.aisplus.AISItemModel
import com.core.nautical.ais.model.aisplus.AISPlusLocationDataRequest
import com.core.nautical.ais.model.aisplus.toAISItemModel
import com.core.nautical.ais.service.IAIS
import com.core.nautical.common.Result
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.utils.mapRetrofitErrorToResult
import com.google.firebase.auth.FirebaseAuth
import com.mapbox.geojson.BoundingBox
import dispatchers.IoDispatchers
import app.map.viewport.expand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asFlow
import app.ais.AisServiceClient

class AISRepository(
        private val prefs: KotlinNauticalPreferences,
        private val appCode: String,
        aisService: AisServiceClient,
) {
    /**
     * Created once at construction, and every call after that uses it.
     */
    private val service: IAIS = aisService.createService()

    /**
     * A blank uid is treated like no user.
     */
    private val currentUserId: String?
        get() = FirebaseAuth.getInstance().currentUser?.uid
                ?.takeIf { it.isNotBlank() }
    private val isSignedIn: Boolean
        get() = prefs.signedIn.get()
    private val isPlusEnabled: Boolean
        get() = prefs.plusEnabled.get()
    /**
     * True only when Plus is off and the user is not signed in. Plus enabled while signed out
     * counts as not anonymous, so it still needs a Firebase user.
     */
    private val isAnonymous: Boolean
        get() = !isPlusEnabled && !isSignedIn

    /**
     * Each success is wrapped as Result.success. Other failures become error Results through the
     * mapper rather than being thrown into the flow.
     */
    fun getAISClientConfig(): Flow<Result<AISClientConfigEntity>> = service.getAISConfig()
            .map { Result.success(it) }
            .mapRetrofitErrorToResult()
            .asFlow()
            .flowOn(IoDispatchers.io())

    fun getClientConfig() = getAISClientConfig()

    fun getBoatsInBBox(bbox: BoundingBox) = getDataFromBBox(bbox)

    /**
     * The box is expanded before the request, and the service gets its edges in the order north,
     * west, south, east.
     */
    fun getDataFromBBox(bbox: BoundingBox): Flow<Result<AISItemModel>> {
        val expandedBbox = bbox.expand()
        return service.getBoats(
                expandedBbox.north(),
                expandedBbox.west(),
                expandedBbox.south(),
                expandedBbox.east(),
        )
                .map { Result.success(it.toAISItemModel()) }
                .mapRetrofitErrorToResult()
                .asFlow()
                .flowOn(IoDispatchers.io())
    }

    /**
     * The query string is passed to the service as given, and the response is converted like
     * bounding-box results.
     */
    fun searchBoats(query: String): Flow<Result<AISItemModel>> {
        return service.searchBoats(query)
                .map { Result.success(it.toAISItemModel()) }
                .mapRetrofitErrorToResult()
                .asFlow()
                .flowOn(IoDispatchers.io())
    }

    /**
     * Non-anonymous users with no Firebase uid get a single error Result, and no request is sent.
     * Anonymous users send the stored anonymous id as authToken instead.
     */
    fun uploadBoatInfoAndLocation(location: Location?): Flow<Result<Unit>> {
        val firebaseUid = if (!isAnonymous) {
            currentUserId ?: return flowOf(
                    Result.error("Error: ", IllegalStateException("Firebase user does not exist")),
            )
        } else {
            prefs.anonymousId.get()
        }
        val request = AISPlusLocationDataRequest(
                authToken = firebaseUid,
                isAnonymous = isAnonymous,
                vesselUuid = appCode,
                // Device Info
                androidId = if (!isAnonymous) prefs.androidId.state.value else null,
                manufacturer = prefs.deviceManufacturer.state.value,
                model = prefs.deviceModel.state.value,
                osVersion = if (!isAnonymous) prefs.osVersion.state.value else null,
                // Boat Details
                typeId = BoatTypeResolver
                        .resolveFromPreferences(prefs)
                        ?.toAisPlusTypeId(),
                length = prefs.boatLength.state.value?.toDouble(),
                width = prefs.boatWidth.state.value?.toDouble(),
                draught = prefs.boatDraught.state.value?.toDouble(),
                // Location and Course
                course = location?.bearing?.toDouble(),
                speed = location?.speed?.toDouble(),
                latitude = location?.latitude,
                longitude = location?.longitude,
        )
        // Anonymous and identified uploads go to different endpoints, chosen by the same flag sent
        // in the request.
        val call = if (isAnonymous) {
            service.uploadAnonymizedBoatData(request)
        } else {
            service.uploadBoatLocation(request)
        }
        return call
                .map { Result.success(it) }
                .mapRetrofitErrorToResult()
                .asFlow()
                .flowOn(IoDispatchers.io())
    }
}
