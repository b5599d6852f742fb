/*
 * Tracks the text and focus of an email field on a password-reset screen and turns them into two
 * observable flags. The view must attach emailWatcher and focusListener, which keep email and
 * emailFocused current. Validity combines both sources, while the reset flag depends on the text
 * alone.
 */
package com.core.nautical.login.screen.flow.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.combine
import app.ui.action.ActionListener

class ResetPasswordViewModel(private val analytics: ActionListener) : ViewModel() {

    private val email = MutableLiveData<String>("")
    private val emailFocused = MutableLiveData(false)

    val focusListener = View.OnFocusChangeListener { _, hasFocus ->
        emailFocused.value = hasFocus
    }

    val emailWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
            // Runs on every keystroke, so both derived LiveData values recompute as the user
            // types.
            email.value = charSequence.toString()
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }

    private fun isEmailValid(email: String): Boolean {
        // Blank input counts as valid, so an untouched field is not flagged as an error.
        if (email.isBlank()) return true
        val emailRegex = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"
        val emailPattern = Regex(emailRegex)
        return emailPattern.matches(email)
    }

    // While the field has focus the email is never reported as invalid
    fun observeEmailValid(): LiveData<Boolean> = combine(
        email.asFlow(),
        emailFocused.asFlow()
    ) { email: String, emailFocused: Boolean ->
        if (emailFocused) true else isEmailValid(email)
    }.asLiveData()

    /**
     * Focus plays no part here; an empty field leaves the button disabled.
     */
    fun observeResetEnabled(): LiveData<Boolean> = email.map { email: String ->
        email.isNotEmpty() && isEmailValid(email)
    }

}
