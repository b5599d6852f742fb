/*
 * Parcelable value that ties a page's pager position to its display data and screen type.
 */
package com.core.nautical.login.screen.flow.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingScreen(
    val position: Int,
    val screenData: OnboardingScreenData,
    val screenType: OnboardingScreenType
) : Parcelable
