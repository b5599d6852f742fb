package pendingdeeplink

/** Holds the deep link that arrived at start until the map takes it. */
class NauticalService {
    private var pending: PendingDeepLink? = null

    fun store(link: PendingDeepLink) {
        pending = link
    }

    fun consume(): PendingDeepLink? = pending.also { pending = null }
}
