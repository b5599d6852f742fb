/*
 * Function object used as the Android-parameters step of a dynamic link; it leaves the builder
 * unchanged.
 */
package com.core.nautical.deeplinking.usecase

import com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters as b_2

internal object AndroidConfig : (b_2.Builder) -> Unit {
    override fun invoke(androidParameters: b_2.Builder) {
        // Android configuration if needed
    }
}
