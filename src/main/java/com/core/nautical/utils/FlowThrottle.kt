package com.core.nautical.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.transform

/** Passes on at most one value per periodMillis, always the latest one. */
fun <T> Flow<T>.throttleLatest(periodMillis: Int): Flow<T> = conflate().transform { emit(it); delay(periodMillis.toLong()) }
