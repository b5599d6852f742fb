/*
 * Supplies consent details as a one-value RxJava stream.
 */
package com.core.nautical.userdata

import com.core.nautical.userdata.firebase.ConsentDetails
import io.reactivex.Single as t_2

interface ConsentDetailsSource {
    fun getConsentDetails(): t_2<ConsentDetails>
}
