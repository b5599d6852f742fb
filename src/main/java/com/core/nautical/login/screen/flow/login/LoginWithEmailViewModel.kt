/*
 * Holds the email text, password text and email-focus state of a login form, updated by the two
 * text watchers and the focus listener that a view attaches. From these, two LiveData streams are
 * derived: one says whether the email field should show as valid, the other whether the login
 * action may be enabled. Each call to isEmailValid or isLogInEnabled builds a new combined stream,
 * so a caller should observe the returned value once rather than call again per update.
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
import app.ui.action.ActionListener
import kotlinx.coroutines.flow.combine

class LoginWithEmailViewModel(
  private val analytics: ActionListener
) : ViewModel() {

  /**
   * All three start with a value so each asFlow emits at once; combine only emits after every
   * source has produced a value.
   */
  private val email = MutableLiveData("")
  private val password = MutableLiveData("")
  private val emailFocused = MutableLiveData(false)

  val emailWatcher: TextWatcher = object : TextWatcher {
    override fun afterTextChanged(s: Editable) = Unit
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      // Each change replaces the whole stored address with the field's full current text.
      email.value = s.toString()
    }
  }

  val passwordWatcher: TextWatcher = object : TextWatcher {
    override fun afterTextChanged(s: Editable) = Unit
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      password.value = s.toString()
    }
  }

  val focusListener: View.OnFocusChangeListener =
    View.OnFocusChangeListener { _, hasFocus ->
      emailFocused.value = hasFocus
    }

  // A blank address counts as valid so no error is shown before typing.
  private fun String.matchesEmailPattern(): Boolean =
    this.isBlank() ||
        this.matches(
          "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}\$".toRegex()
        )

  /**
   * While the field is focused it always reports valid, so errors only appear after leaving it;
   * for example "a@b" gives false when unfocused and true when focused.
   */
  fun isEmailValid(): LiveData<Boolean> =
    combine(
      email.asFlow(),
      emailFocused.asFlow()
    ) { email, focused ->
      focused || email.matchesEmailPattern()
    }
      .asLiveData()

  /**
   * The explicit blank check is needed because matchesEmailPattern accepts a blank address.
   */
  fun isLogInEnabled(): LiveData<Boolean> =
    combine(
      email.asFlow(),
      password.asFlow()
    ) { email, password ->
      password.isNotBlank() &&
          email.isNotBlank() &&
          email.matchesEmailPattern()
    }
      .asLiveData()

}
