/*
 * Function object used as the navigation-info step of a dynamic link; it turns on forced redirect.
 */
package com.core.nautical.deeplinking.usecase

import com.google.firebase.dynamiclinks.DynamicLink.NavigationInfoParameters as f_2

internal object NavigationInfoConfig : (f_2.Builder) -> Unit {
    override fun invoke(navigationInfoParameters: f_2.Builder) {
        navigationInfoParameters.setForcedRedirectEnabled(true)
    }
}
