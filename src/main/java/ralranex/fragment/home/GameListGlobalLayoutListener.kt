package ralranex.fragment.home

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.adapter.home.HomeGameAdapter

/**
 * Gives the game list's adapter the list's height, which its last section header fills up so that
 * the last game type can still scroll to the top.
 */
internal class GameListGlobalLayoutListener(
    private val rv: RecyclerView,
    private val fragment: HomeFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (fragment._binding == null) return
        (rv.adapter as? HomeGameAdapter)?.setRecyclerViewHeight(rv.height)
    }
}
