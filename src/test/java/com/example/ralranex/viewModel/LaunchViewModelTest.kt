/*
 * Checks shouldUpdateAPP on its own, with no network. Each case parses a JSON system object into
 * an EnvConfig with the app's moshi instance and hands it to a fresh EnvConfigManager and
 * LaunchViewModel.
 */
package com.example.ralranex.viewModel

import com.example.ralranex.dataObject.envConfig.EnvConfig
import com.example.ralranex.http.moshi
import com.example.ralranex.tools.EnvConfigManager
import org.junit.Assert.assertEquals
import org.junit.Test

/** The forced-update rule: the server's androidVersion against the app's V1.1.0, major and minor only. */
class LaunchViewModelTest {

    private fun shouldUpdate(system: String?): Boolean {
        val manager = EnvConfigManager()
        // A null argument leaves envConfig null. Otherwise the text becomes the system field of an
        // otherwise empty EnvConfig.
        manager.envConfig = system?.let { moshi.adapter(EnvConfig::class.java).fromJson("""{"system":$it}""") }
        return LaunchViewModel(manager).shouldUpdateAPP()
    }

    @Test
    fun updateIsAskedOnlyForAHigherMajorOrMinorVersion() {
        assertEquals(true, shouldUpdate("""{"androidVersion":"V1.2.0"}"""))
        assertEquals(true, shouldUpdate("""{"androidVersion":"V2.0.0"}"""))
        // V1.1.9 only raises the third number, which the rule ignores; V0.5.0 on the next line is
        // lower.
        assertEquals(false, shouldUpdate("""{"androidVersion":"V1.1.9"}"""))
        assertEquals(false, shouldUpdate("""{"androidVersion":"V0.5.0"}"""))
    }

    @Test
    fun noConfigOrNoVersionAsksNoUpdate() {
        assertEquals(false, shouldUpdate(null))
        // An empty version string asks no update, the same as having no config at all.
        assertEquals(false, shouldUpdate("""{"androidVersion":""}"""))
    }
}
