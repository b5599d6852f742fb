/*
 * Reads and writes the user's saved places as RxJava 1 Observables and one coroutine Flow. Default
 * methods route one read onto another.
 */
package poi

import app.support.TextMessage
import com.core.nautical.common.Result
import com.core.nautical.poi.model.UserPOIRealm
import kotlinx.coroutines.flow.Flow
import rx.Observable

/** Saved places store (Firebase or Realm). Each implementation overrides one of the paired list reads. */
interface PoiRepository {
    fun createUserPOI(userPOI: UserPOIRealm): Observable<TextMessage>
    fun getUserPOI(id: String): Observable<UserPOIRealm>
    fun updateName(id: String, newName: String): Observable<TextMessage>
    fun updateColor(id: String, newColor: Int): Observable<TextMessage>
    fun removeUserPOI(id: String): Observable<TextMessage>
    fun updateUserPOIs(userPOIsToUpdate: List<UserPOIRealm>): Observable<TextMessage>
    /**
     * The list reads default to each other: observeUserPOIs(active) calls fetchUserPOIs, which
     * calls observeUserPOIs(false). Overriding either one therefore serves both.
     */
    fun observeUserPOIs(active: Boolean): Observable<List<UserPOIRealm>> = fetchUserPOIs(active)
    fun fetchUserPOIs(forceRefresh: Boolean): Observable<List<UserPOIRealm>> = observeUserPOIs(false)
    /**
     * The Flow read pairs the same way: override observeUserPOIs() or getUserPOIFlow().
     */
    fun observeUserPOIs(): Flow<Result<List<UserPOIRealm>>> = getUserPOIFlow()
    fun getUserPOIFlow(): Flow<Result<List<UserPOIRealm>>> = observeUserPOIs()

    fun deletePoi(id: String) = removeUserPOI(id)
    /**
     * includeRemoved is not forwarded, so this always fetches with forceRefresh false.
     */
    fun getUserPOIs(includeRemoved: Boolean) = fetchUserPOIs(false)
    fun getAllPOIs(active: Boolean) = observeUserPOIs(active)
    fun getUserPOIsFlow() = getUserPOIFlow()
    fun fetchPois(pois: List<UserPOIRealm>) = updateUserPOIs(pois)
}
