package ralranex.fragment.home

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.adapter.home.HomeGameAdapter

/**
 * Gives the game list's adapter the list's height, which its last section header fills up so that
 * the last game type can still scroll to the top. The adapter reads the height only when it binds
 * that header, and the first layout binds it before the list has a height, so a new height has the
 * header bound again.
 */
internal class GameListGlobalLayoutListener(
    private val rv: RecyclerView,
    private val fragment: HomeFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var height = 0

    override fun onGlobalLayout() {
        if (fragment._binding == null) return
        val adapter = rv.adapter as? HomeGameAdapter ?: return
        if (rv.height == height) return
        height = rv.height
        adapter.setRecyclerViewHeight(height)
        rv.post { adapter.notifyItemChanged(adapter.itemCount - 1) }
    }
}
