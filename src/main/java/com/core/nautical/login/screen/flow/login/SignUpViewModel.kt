/*
 * Holds sign-up form state: the text watchers and focus listener write email, password and focus
 * into LiveData, and two combined flows derive email validity and whether submit is enabled. The
 * validation message is formatted once, at construction, from the resource text and the length
 * bounds. Nothing derived changes until views attach these watchers and the listener.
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
import kotlinx.coroutines.flow.combine

class SignUpViewModel(private val resources: SignUpResources) : ViewModel() {

    data class SignUpResources(
        val validationText: String)

    private val emailText = MutableLiveData("")

    private val passwordText = MutableLiveData("")

    val validationMessage = MutableLiveData("")

    private val emailFocused = MutableLiveData(false)

    val emailWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {  }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            emailText.value = s.toString()
        }

    }

    val passwordWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {  }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            passwordText.value = s.toString()
        }
    }

    val focusListener = View.OnFocusChangeListener { _, hasFocus ->
        emailFocused.value = hasFocus
    }

    init {
        // The resource text is filled in order with 8 and 50; a placeholder that needs a third
        // argument or a non-integer type makes String.format throw.
        validationMessage.value =
            String.format(resources.validationText, MIN_PASSWORD_LENGTH, MAX_PASSWORD_LENGTH)
    }

    /**
     * Each read builds a new LiveData, so read it once per observer. It reports valid while
     * focused; for example, unfocused "a@b" gives false and blank gives true.
     */
    val emailValidity: LiveData<Boolean>
        get() = emailText.asFlow().combine(emailFocused.asFlow()) { email, focused ->
            focused || email.isValidEmail
        }.asLiveData()

    /**
     * Length bounds are inclusive: 8 and 50 pass, 7 and 51 fail. Blank email passes isValidEmail,
     * so isNotBlank is what rejects it. Both sources start with values, so the first emission is
     * false.
     */
    val signUpEnabled: LiveData<Boolean>
        get() = emailText.asFlow().combine(passwordText.asFlow()) { email, password ->
            email.isNotBlank() &&
                    password.isNotBlank() &&
                    MIN_PASSWORD_LENGTH <= password.length &&
                    password.length <= MAX_PASSWORD_LENGTH &&
                    email.isValidEmail
        }.asLiveData()

    val observeSubmitEnabled get() = signUpEnabled
    val observeValidationMessage: LiveData<String> get() = validationMessage
    val observeEmailValid get() = emailValidity

    // Blank input is treated as valid
    private val String.isValidEmail: Boolean
        get() =
            isBlank() || "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}\$".toRegex().matches(this)

    /**
     * These bounds feed both the validation message and the submit check.
     */
    companion object {
        private const val MIN_PASSWORD_LENGTH = 8

        private const val MAX_PASSWORD_LENGTH = 50
    }

}
