package com.zenlemex.xcapp

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app's frame-rate monitor asks for every next frame; with frames waiting for the clock, idling
 * the main looper ends. Runs before each test's Application is created.
 */
class PausedChoreographer : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ShadowChoreographer.setPaused(true)
    }
}
