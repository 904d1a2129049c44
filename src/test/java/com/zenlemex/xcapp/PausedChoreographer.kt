package com.zenlemex.xcapp

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowChoreographer

/**
 * Runs before each test's Application is created. The app's frame-rate monitor asks for every next
 * frame; with frames waiting for the clock, idling the main looper ends. The clock starts anew in
 * each test, so the click and navigation debounce times of an earlier test are cleared.
 */
class PausedChoreographer : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ShadowChoreographer.setPaused(true)
        com.zenlemex.base_library.common.lastClickTime = 0L
        app.click.lastNavTime = 0L
    }
}
