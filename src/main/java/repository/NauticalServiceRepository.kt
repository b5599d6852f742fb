package repository

import pendingdeeplink.NauticalService
import pendingdeeplink.PendingDeepLink

/** Hands the stored deep link to the map once. */
class NauticalServiceRepository(private val service: NauticalService) {
    fun consume(): PendingDeepLink? = service.consume()
}
