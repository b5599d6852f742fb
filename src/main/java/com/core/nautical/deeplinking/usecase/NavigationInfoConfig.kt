package com.core.nautical.deeplinking.usecase

import ji.f_2

/**
 * Stateless object, so every link shares one configuration instance.
 */
internal object NavigationInfoConfig : (f_2.a_2) -> Unit {
    override fun invoke(navigationInfoParameters: f_2.a_2) {
        navigationInfoParameters.b(true)
    }
}
