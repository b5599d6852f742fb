package db

import app.support.GeoPoint
import com.core.nautical.generic.RepositoryCache
import com.core.nautical.revgeo.model.RevGeocodeResponse
import com.core.nautical.revgeo.rest.IRevGeoCode
import rx.Observable

/** Reverse geocodes a point (sent as "lat,lon"), answering repeated points from the cache. */
class RevGeocodeRepository(
    private val api: IRevGeoCode,
    private val cache: RepositoryCache<GeoPoint, RevGeocodeResponse>
) {
    fun reverseGeocode(point: GeoPoint): Observable<RevGeocodeResponse> =
        cache.get(point) ?: api.search("${point.latitude},${point.longitude}")
            .doOnNext { if (it != null) cache.put(point, it) }
}
