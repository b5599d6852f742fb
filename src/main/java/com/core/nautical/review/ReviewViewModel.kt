/*
 * Connects a review prompt to ReviewUseCase. Lifecycle and prompt-state calls are passed straight
 * to the use case. A review request runs an eligibility check in viewModelScope and, if eligible,
 * posts Completed after a delay through the SingleLiveEvent returned by events(). The host reports
 * back through onReviewError, which logs and records to Crashlytics, or onReviewFlowCompleted,
 * which saves the last review time.
 */
package com.core.nautical.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.core.nautical.utils.SingleLiveEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import domain.ReviewUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.LogLevel
import app.util.log

class ReviewViewModel(
    private val useCase: ReviewUseCase
) : ViewModel() {

    // Helpers

    private val eventLiveData = SingleLiveEvent<UiEvent>()

    /**
     * Completed is the only event, and it is posted only when isEligible() returns true.
     */
    sealed class UiEvent {
        object Completed : UiEvent()
    }

    companion object {
        private val TAG = ReviewViewModel::class.java.simpleName
    }

    // Lifecycle Flow

    fun startFlow() {
        useCase.startFlow()
    }

    fun onActivityStarted() = useCase.onActivityStarted()
    fun onActivityStopped() = useCase.onActivityStopped()
    fun requestReview() = checkReview()
    fun onReviewError(exception: Exception?) = onFailure(exception)
    fun onReviewFlowCompleted() = onCompleted()

    fun onFailure(exception: Exception?) {
        log(LogLevel.Error, TAG, "Failed to complete Review flow: ${exception?.message}", )
        // A null exception is still logged, with its message printed as null, but nothing is sent
        // to Crashlytics.
        exception?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }

    fun onCompleted(){
        useCase.updateLastReviewTime()
        log(LogLevel.Info, TAG, "Completed Review Flow, updating last review time.")
    }

    // Check for Review criteria

    fun checkReview(){
        performCheck(1000)
    }

    fun performCheck(delayTime : Long = 1000) {
        log(LogLevel.Info, TAG, "Performing Review Request Check.")
        viewModelScope.launch {
            // The else branch takes every result but true, so no event is posted then.
            when (useCase.isEligible()) {
                true -> {
                    log(LogLevel.Info, TAG, "User is eligible to review. Requesting a review. ")
                    // The delay suspends rather than blocks, and it is cancelled with
                    // viewModelScope if the ViewModel is cleared first, so no event is posted
                    // then.
                    delay(delayTime)
                    eventLiveData.value = UiEvent.Completed
                }
                else -> log(LogLevel.Info, TAG, "User is not eligible to review at this time.")
            }
        }
    }

    fun markPrompted() {
        useCase.markPrompted()
    }

    fun resetState() {
        useCase.resetState()
    }

    // SingleLiveData setup
    fun events(): LiveData<UiEvent> {
        return eventLiveData
    }

}
