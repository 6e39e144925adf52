/*
 * Runs LaunchViewModel's startup call against StandIn.server after StandIn.fresh(). It then checks
 * that the EnvConfigManager passed into the view model holds the config the call loaded, and that
 * no update is asked.
 */
package com.example.ralranex.viewModel

import com.example.ralranex.StandIn
import com.example.ralranex.await
import com.example.ralranex.dataObject.Result
import com.example.ralranex.tools.EnvConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The startup call loads the brand's config from the backend, EnvConfigManager holds it, and no update is forced. */
@RunWith(RobolectricTestRunner::class)
class LaunchStartupTest {

    @Test
    fun startupLoadsTheConfigAndAsksNoUpdate() {
        StandIn.fresh()
        val manager = EnvConfigManager()
        val viewModel = LaunchViewModel(manager)

        // Waits past Loading results for the call's outcome.
        val result = viewModel.connectDoEnvInfoMainPage().await { it !is Result.Loading }

        assertTrue("$result", result is Result.Success)
        assertEquals("V1.1.0", manager.envConfig?.system?.androidVersion)
        assertEquals("Sample Club", manager.envConfig?.display?.frontedName)
        // The loaded androidVersion, V1.1.0, equals the app's own version, so no update is asked.
        assertFalse(viewModel.shouldUpdateAPP())
    }
}
