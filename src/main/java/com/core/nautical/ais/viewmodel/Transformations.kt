package com.core.nautical.ais.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/** Lifecycle's map under the static form this package calls it by. */
internal object Transformations {
    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)
}
