package com.core.nautical.map.fragment

import com.core.nautical.map.mapbox.commands.Commands

// Passes the ShowCenterNavigationButton flag to the menu listener, if any.
internal suspend fun MapboxMapFragment.setCenterNavigationButton(cmd: Commands.External.ShowCenterNavigationButton) {
    // Without a menu listener, the command returns early and is ignored.
    val drawerListener = menuListener ?: return
    drawerListener.setSearchEnabled(cmd.show)
}
