package com.core.nautical.map.viewmodel

import androidx.lifecycle.MutableLiveData as x_2
import com.core.nautical.map.mapbox.commands.Commands

// Incoming commands need no handling here.
private suspend fun handleCommands(commands: x_2<List<Commands>>) {
}
