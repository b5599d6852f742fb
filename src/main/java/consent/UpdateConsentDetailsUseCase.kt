/*
 * A BaseUseCase that turns the stored preferences into ConsentDetails and saves them through the
 * Firebase consent repository.
 */
package consent

import com.core.nautical.mvp.BaseUseCase
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.userdata.firebase.ConsentDetails
import com.core.nautical.userdata.firebase.ConsentDetailsFirebaseRepo
import io.reactivex.Completable
import scheduling.PostExecutionThread
import scheduling.ThreadExecutor

/** Writes the consent stored on this device to the user's data. */
class UpdateConsentDetailsUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    private val consentRepo: ConsentDetailsFirebaseRepo,
    private val preferences: KotlinNauticalPreferences
) : BaseUseCase(threadExecutor, postExecutionThread) {
    /**
     * ConsentDetails.from runs when update() is called, not on subscribe, so preference changes
     * made in between are not sent; subscribeOn moves the subscription onto the base class's
     * background scheduler.
     */
    fun update(): Completable = consentRepo.saveConsentDetails(ConsentDetails.from(preferences)).subscribeOn(backgroundThread())
}
