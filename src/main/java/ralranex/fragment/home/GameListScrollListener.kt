package ralranex.fragment.home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * While the player scrolls the game list, the game type of the first visible row becomes the
 * selected tab (the view model skips position 0 and unchanged types).
 */
internal class GameListScrollListener(
    private val rv: RecyclerView,
    private val fragment: HomeFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = rv.layoutManager as? GridLayoutManager ?: return
        fragment.viewModel.scrollTo(layoutManager.findFirstVisibleItemPosition())
    }
}
