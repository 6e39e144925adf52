package com.example.ralranex.jobs

import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.StandIn
import com.example.ralranex.tools.ADJUST_ADID
import com.example.ralranex.tools.BLACK_BOX_TOKEN
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ralranex.fragment.MainPageFragment

/**
 * The background parts: the device-print black box header and Adjust by the config. (CleverTap's lifecycle
 * callback is registered by OleeApp; the SDK keeps its 'registered' flag in a static, so only the first app of a test
 * JVM registers it, and the start command is where it is seen.)
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    @get:Rule
    val rule = AppDriver.Rule()

    @Test
    fun theCallsAfterTheStartCarryTheDevicesBlackBox() {
        AppDriver.storeSession()
        val main = AppDriver.startMain()
        main.awaitFragment(MainPageFragment::class.java)
        AppDriver.waitUntil(what = "the main page's call") { StandIn.server.lastRequest("env_info/floating-menu") != null }
        val sent = StandIn.server.lastRequest("env_info/floating-menu")!!.headers["blackbox"]!!
        assertTrue("a black box was sent", sent.isNotEmpty())
        assertEquals(BLACK_BOX_TOKEN, sent)
    }

    /**
     * What the app last told Adjust (enable or disable). The committed Adjust token is a placeholder that the served
     * SDK refuses as malformed, so the SDK is never started and keeps the app's switch as its start state.
     */
    private fun adjustSwitch(): Boolean? = com.adjust.sdk.AdjustInstance::class.java.getDeclaredField("startEnabled")
        .apply { isAccessible = true }.get(com.adjust.sdk.Adjust.getDefaultInstance()) as Boolean?

    @Test
    fun anOpenConfigSwitchesAdjustOn() {
        StandIn.server.envSystem["adjustOpen"] = true
        AppDriver.startMain()
        assertEquals(true, adjustSwitch())
    }

    @Test
    fun aClosedConfigSwitchesAdjustOffAndDropsItsAdid() {
        ADJUST_ADID = "an earlier session's id"
        StandIn.server.envSystem["adjustOpen"] = false
        AppDriver.startMain()
        assertEquals(false, adjustSwitch())
        assertNull(ADJUST_ADID)
    }
}
