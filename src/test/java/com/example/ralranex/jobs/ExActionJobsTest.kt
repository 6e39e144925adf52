package com.example.ralranex.jobs

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.AppDriver.visibleTexts
import com.example.ralranex.MainActivity
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.fragment.ExActionFragment
import com.example.ralranex.AppDriver.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

/** The maintenance page and the IP-blocked page, on a server's answer to a screen's call after the start. */
@RunWith(RobolectricTestRunner::class)
class ExActionJobsTest {
    @get:Rule
    val rule = AppDriver.Rule()

    /** A signed-in start whose main page's first call (env_info/floating-menu) gets [exAction]. */
    private fun startInto(exAction: String, data: String?): Pair<MainActivity, View> {
        // Must be armed before startMain so that the very first env_info/floating-menu call gets
        // it; data is the end time for MAINTAIN and null for IP_NOT_ALLOW.
        StandIn.server.failNext("env_info/floating-menu", exAction, data, message = "Service unavailable")
        AppDriver.storeSession()
        val main = AppDriver.startMain()
        return main to main.awaitFragment(ExActionFragment::class.java).requireView()
    }

    @Test
    fun aMaintenanceAnswerOpensTheMaintenancePageWithTheBrandAndEndTime() {
        // 09:30 at +07:00 is 02:30 UTC, so this instant is what any phone zone must show.
        val (main, page) = startInto("MAINTAIN", "2025-06-01T09:30:00.000 +0700")
        // the end time in the phone's own zone, e.g. "2025-06-01 02:30 GMT+00:00" in UTC
        val shown = visibleTexts(page).firstNotNullOfOrNull { Regex("Sample Club is under maintenance until (.+) GMT(.+)\\.").matchEntire(it) }
            ?: throw AssertionError(visibleTexts(page).toString())
        // The groups are the local time as "yyyy-MM-dd HH:mm" and the offset after GMT, such as
        // "+07:00".
        val (time, offset) = shown.destructured
        // The space becomes 'T' so LocalDateTime.parse accepts the time. Joined with the shown
        // offset, a phone at +07:00 showing 09:30 gives the same instant, whatever the JVM zone.
        assertEquals(Instant.parse("2025-06-01T02:30:00Z"), LocalDateTime.parse(time.replace(' ', 'T')).atOffset(ZoneOffset.of(offset)).toInstant())
        assertFalse(page.findViewById<View>(R.id.rv_deny_access_ip).isShown)
        // createdFromResId tells which drawable resource the image was built from.
        assertEquals(R.drawable.img_maintenance, shadowOf(page.findViewById<ImageView>(R.id.aciv_main).drawable).createdFromResId)
        assertTrue("the page replaced the main page", main.supportFragmentManager.fragments.none { it is ralranex.fragment.MainPageFragment })

        tap(page, "Contact customer service")
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The started view intent carries exactly the envSystem customer-service link.
        assertEquals(StandIn.server.envSystem["customerServiceLink"], opened.data.toString())
    }

    @Test
    fun anEndTimeThatDoesNotParseGivesTheTextWithoutATime() {
        // An end time that cannot be parsed gives the sentence without "until".
        val (_, page) = startInto("MAINTAIN", "soon")
        assertTrue(visibleTexts(page).toString(), "Sample Club is under maintenance. Please come back later." in visibleTexts(page))
    }

    @Test
    fun anIpNotAllowedAnswerListsTheNoticeInFiveLanguagesWithTheirFlags() {
        val (_, page) = startInto("IP_NOT_ALLOW", null)
        val list = page.findViewById<RecyclerView>(R.id.rv_deny_access_ip)
        // The maintenance block stays hidden, and the image switches to the denied one.
        assertFalse(page.findViewById<View>(R.id.cl_maintenance).isShown)
        assertEquals(R.drawable.img_ip_denied, shadowOf(page.findViewById<ImageView>(R.id.aciv_main).drawable).createdFromResId)
        assertEquals(5, list.adapter!!.itemCount)
        val flags = listOf(R.drawable.ic_flag_zh, R.drawable.ic_flag_en, R.drawable.ic_flag_vi, R.drawable.ic_flag_th, R.drawable.ic_flag_in)
        // each row in its own language: zh, en, vi, th, in
        val texts = listOf(
            listOf("拒绝访问", "您的 IP 地址不允许使用此服务。"),
            listOf("Access denied", "Your IP address is not allowed to use this service."),
            listOf("Truy cập bị từ chối", "Địa chỉ IP của bạn không được phép sử dụng dịch vụ này."),
            listOf("การเข้าถึงถูกปฏิเสธ", "ที่อยู่ IP ของคุณไม่ได้รับอนุญาตให้ใช้บริการนี้"),
            listOf("Akses ditolak", "Alamat IP Anda tidak diizinkan untuk menggunakan layanan ini."))
        // RecyclerView binds only rows near the screen, so each position is scrolled to and
        // awaited before its holder is read.
        flags.forEachIndexed { i, flag ->
            list.scrollToPosition(i)
            AppDriver.waitUntil { list.findViewHolderForAdapterPosition(i) != null }
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            // The flags and texts lists share an index, which fixes the row order zh, en, vi, th,
            // in.
            assertEquals(flag, shadowOf(row.findViewById<ImageView>(R.id.aciv_flag_icon).drawable).createdFromResId)
                        assertTrue(visibleTexts(row).toString(), visibleTexts(row).containsAll(texts[i]))
        }
        assertTrue(visibleTexts(page).toString(), "Contact customer service" in visibleTexts(page))
    }
}
