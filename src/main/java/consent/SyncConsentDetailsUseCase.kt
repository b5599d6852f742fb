/*
 * A consent sync contract: sync returns an RxJava Completable that ends in completion or an error,
 * with no value.
 */
package consent

import io.reactivex.Completable

interface SyncConsentDetailsUseCase {
    fun sync(): Completable
}
