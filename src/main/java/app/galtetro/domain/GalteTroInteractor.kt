/*
 * Wraps GalteTroRepository for the domain layer. The sync call turns the repository's stream into
 * an Rx Completable that signals only completion or error. A saved Android Location is reduced to
 * its latitude and longitude.
 */
package app.galtetro.domain

import android.location.Location
import com.core.nautical.galtetro.repository.GalteTro
import com.core.nautical.galtetro.repository.datasource.GalteTroRepository
import kotlinx.coroutines.rx2.asObservable

class GalteTroInteractor(private val repo: GalteTroRepository) {

    private fun toGalteTroLocation(location: Location) =
        GalteTro.Location(location.latitude, location.longitude)

    fun syncFromFirebase() = repo.getFromFirebase().asObservable().ignoreElements()

    fun getGalteTro(params: GalteTroRepository.Params) = repo.getGalteTro(params)

    fun saveGalteTro(location: Location) =
        repo.storeGalteTro(GalteTro(toGalteTroLocation(location)))

}
