/*
 * Parcelable content for one onboarding page; OnboardingFragment reads only buttonText and
 * isSkipTextVisible from it.
 */
package com.core.nautical.login.screen.flow.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingScreenData(
    val featureTitle: String,
    val featureDescription: String,
    val featureImage: Int,
    val featureBackground: Int,
    val isProBadgeVisible: Boolean,
    val buttonText: String,
    val isSkipTextVisible: Boolean
) : Parcelable
