package com.core.nautical.map.viewmodel

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

// Emits from the most recently emitted inner flow only, cancelling the previous one
@OptIn(ExperimentalCoroutinesApi::class)
internal fun <T> Flow<Flow<T>>.map3(): Flow<T> = flatMapLatest { it }
