package sharelocation

import com.core.nautical.location.repository.ShareLocationRepository

/** Whether the own boat's position is shared now, re-checked every interval (sharing on and near water). */
class ShareLocationStore(private val repository: ShareLocationRepository) {
    fun observeShareLocation(intervalMillis: Int) = repository.getPeriodicIsShareLocationActive(intervalMillis)
}
