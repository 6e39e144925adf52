package com.example.ralranex.jobs

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.AppDriver
import com.example.ralranex.AppDriver.awaitFragment
import com.example.ralranex.AppDriver.visibleTexts
import com.example.ralranex.R
import com.example.ralranex.StandIn
import com.example.ralranex.dataObject.home.GamesInGameChannelGroup
import com.example.ralranex.fragment.WebViewFragment
import com.example.ralranex.AppDriver.find
import com.example.ralranex.jobs.HomeDriver.gameList
import com.example.ralranex.jobs.HomeDriver.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ralranex.fragment.home.GamesFragment

/** A vendor's games (group, name search, next page) and launching one, from the lobby. */
@RunWith(RobolectricTestRunner::class)
class GamesJobsTest {

    @get:Rule
    val rule = AppDriver.Rule()

    private fun openAlphaSlots(): Pair<com.example.ralranex.MainActivity, GamesFragment> {
        val (main, home) = HomeDriver.openHome()
        HomeDriver.tapRow(home.gameList(), "Alpha Slots")
        val games = main.awaitFragment(GamesFragment::class.java)
        // The games arrive after a call, so the helper waits until the list has laid out rows.
        AppDriver.waitUntil(what = "the games") { games.find<RecyclerView>(R.id.rv_games).childCount > 0 }
        return main to games
    }

    /**
     * Reads attached child rows only, not the adapter, and skips rows without a title view.
     */
    private fun titles(games: GamesFragment) = games.find<RecyclerView>(R.id.rv_games).let { list ->
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.actv_title)?.text?.toString() }
    }

    /**
     * The spinner sits inside the component with the given id.
     */
    private fun spinner(games: GamesFragment, id: Int) = games.find<View>(id).findViewById<AppCompatSpinner>(R.id.acs)

    /**
     * Sets the text on the EditText directly, then taps the search button.
     */
    private fun search(games: GamesFragment, name: String) {
        val box = games.find<View>(R.id.oti_game_search)
        box.findViewById<EditText>(R.id.acet).setText(name)
        tap(box.findViewById(R.id.mcv_search))
    }

    @Test
    fun aVendorsGamesByGroupAndNameAndOneOfThemLaunches() {
        val (main, games) = openAlphaSlots()
        assertEquals("Slots", HomeDriver.textOf(games.find(R.id.toolbar), R.id.actv_title))
        assertEquals(listOf("Alpha Slots"), visibleTexts(games.find(R.id.os_game_channels)))
        // the first group is chosen and its games are listed
        assertEquals(listOf("Classic", "Video"), spinner(games, R.id.os_groups).let { s -> (0 until s.count).map { (s.getItemAtPosition(it) as GamesInGameChannelGroup).name } })
        assertEquals(listOf("Lucky Sevens", "Fruit Basket", "Triple Bars"), titles(games))

        // Position 1 is the "Video" group; its games load later, so the list is awaited.
        spinner(games, R.id.os_groups).setSelection(1)
        AppDriver.waitUntil(what = "the Video games") { titles(games) == listOf("Space Quest", "Jungle Run") }

        // "jungle" in lower case is asserted to find "Jungle Run".
        search(games, "jungle")
        AppDriver.waitUntil(what = "the search result") { titles(games) == listOf("Jungle Run") }

        HomeDriver.tapRow(games.find(R.id.rv_games), "Jungle Run")
        val web = main.awaitFragment(WebViewFragment::class.java)
        assertEquals("${StandIn.server.url}/play/SLOT_ALPHA/105?player=player01", shadowOf(web.find<android.webkit.WebView>(R.id.wv)).lastLoadedUrl)
    }

    @Test
    fun aSearchWithNoMatchShowsNoData() {
        val (_, games) = openAlphaSlots()
        search(games, "poker")
        AppDriver.waitUntil(what = "no data") { games.find<View>(R.id.cl_no_data).isShown }
        assertFalse(games.find<View>(R.id.rv_games).isShown)
    }

    @Test
    fun theNextPageComesWhenTheListIsScrolledToItsEndAndAnotherGroupStartsAgain() {
        // Adds 40 CLASSIC games (ids 201 to 240, sort 1 to 40) before the page opens.
        @Suppress("UNCHECKED_CAST")
        val alpha = (StandIn.server.seed["games"] as MutableMap<String, Any?>)["SLOT_ALPHA"] as MutableList<Any?>
        (1..40).forEach { alpha += mutableMapOf<String, Any?>("id" to 200 + it, "code" to "G$it", "name" to "Game $it", "sort" to it, "tag" to "NONE", "group" to "CLASSIC") }
        val (_, games) = openAlphaSlots()
        val list = games.find<RecyclerView>(R.id.rv_games)
        // The first page holds 30 items.
        assertEquals(30, list.adapter!!.itemCount)

        // 100,000 px in 2,000 px steps is 50 scrolls a frame apart, enough to reach the list's end
        // and ask for the next page.
        HomeDriver.drag(list, 100_000, step = 2_000)
        // The second page brings the adapter's count to 44.
        AppDriver.waitUntil(what = "the second page") { list.adapter!!.itemCount == 44 }
        HomeDriver.drag(list, 100_000, step = 2_000)
        // A second drag lays out the last rows, since titles sees only those.
        assertTrue(visibleTexts(list).toString(), "Game 40" in titles(games))

        // another group starts again from its first page
        spinner(games, R.id.os_groups).setSelection(1)
        AppDriver.waitUntil(what = "the Video games") { titles(games) == listOf("Space Quest", "Jungle Run") }
    }
}
