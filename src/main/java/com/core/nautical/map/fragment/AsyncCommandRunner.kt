package com.core.nautical.map.fragment

import kotlinx.coroutines.withTimeout
import logging.Logger

// Failures and timeouts of the command are logged, not rethrown.
suspend fun MapboxMapFragment.AsyncCommand.run() {
  try {
    // Each command is limited to 3000 milliseconds.
    withTimeout(3000) {
      action()
    }
  } catch (e: Exception) {
    Logger.error(MapboxMapFragment.TAG, "Error processing command: $e for $this")
  }
}
