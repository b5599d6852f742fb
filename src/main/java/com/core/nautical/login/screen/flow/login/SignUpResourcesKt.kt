/*
 * Builds the sign-up view model's resources by reading the password rule string from this Context.
 */
package com.core.nautical.login.screen.flow.login

import android.content.Context
import app.res.StringResources

fun Context.createSignUpResources(): SignUpViewModel.SignUpResources =
    SignUpViewModel.SignUpResources(
        validationText = getString(StringResources.password_validation_rule_text_android)
    )
