package ralranex.fragment.home

import android.os.Handler
import android.os.Looper

/**
 * Told the duration of the game list's scroll to a tapped game type; once that scroll is over, the
 * list's scrolling drives the selected game type again.
 */
internal class ScrollOffsetCallback(private val fragment: HomeFragment) : (Int) -> Unit {

    override fun invoke(duration: Int) {
        Handler(Looper.getMainLooper()).postDelayed({ fragment.shouldSyncScroll = true }, duration.toLong())
    }
}
