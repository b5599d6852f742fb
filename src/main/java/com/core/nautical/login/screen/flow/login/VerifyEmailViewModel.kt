/*
 * On creation, posts the signed-in user's email and asks FirebaseAuth to send a verification
 * email; requestVerified fires a one-shot event the screen uses to move on.
 */
package com.core.nautical.login.screen.flow.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.core.nautical.utils.SingleLiveEvent
import com.google.firebase.auth.FirebaseAuth

class VerifyEmailViewModel : ViewModel() {

    private val _verifiedEvents = SingleLiveEvent<VerifiedEvent>()
    private val _userEmail = MutableLiveData<String>()

    init {
        // With no signed-in user, nothing is posted or sent, so userEmail never emits.
        with(FirebaseAuth.getInstance()) {
            currentUser?.let { user ->
                _userEmail.postValue(user.email)
                user.sendEmailVerification()
            }
        }
    }

    val userEmail: LiveData<String>
        get() = _userEmail

    fun requestVerified() {
        _verifiedEvents.value = VerifiedEvent
    }

    val verifiedEvents: LiveData<VerifiedEvent>
        get() = _verifiedEvents

    object VerifiedEvent
}
