/*
 * Starts a refresh of GalteTro data each time the map layer starts. The request runs in the
 * injected scope. Stop and dispose only defer to the MapLayerLifecycle defaults.
 */
package com.core.nautical.map.viewmodel

import androidx.lifecycle.LiveData
import com.core.nautical.galtetro.repository.datasource.GalteTroRepository
import com.core.nautical.map.mapbox.commands.Commands
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.utils.SingleLiveEvent
import app.galtetro.domain.GalteTroInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class GalteTroMapViewModel(
  private val prefs: KotlinNauticalPreferences,
  private val viewModelScope: CoroutineScope,
  private val galteTroUseCase: GalteTroInteractor
) : MapLayerLifecycle {

  private var refreshJob: Job? = null
  private val commands = SingleLiveEvent<List<Commands>>()

  private fun refreshGalteTro() {
    // Cancelling the previous job first keeps at most one refresh running when onStart is called
    // repeatedly.
    refreshJob?.cancel()
    refreshJob = viewModelScope.launch {
      // first() takes a single emission and then ends the collection; the returned value is not
      // kept.
      galteTroUseCase.getGalteTro(GalteTroRepository.Params.Refresh).first()
    }
  }

  override fun onStart() {
    refreshGalteTro()
  }

  override fun onStop() {
    super.onStop()
  }

  override fun onDispose() {
    super.onDispose()
  }

  fun getCommands(): LiveData<List<Commands>> = commands
}
