package ralranex.fragment.home

import androidx.recyclerview.widget.GridLayoutManager
import com.example.ralranex.adapter.home.HomeGameAdapter

/**
 * In the home game grid a section header takes a whole row; a game channel takes one cell.
 */
internal class GameSpanSizeLookup(private val adapter: HomeGameAdapter) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int =
        if (adapter.getItemViewType(position) == HomeGameAdapter.ViewType.SECTION_HEADER.ordinal) SPAN_COUNT else 1

    companion object {
        /** The grid's span count (fragment_home's rv_game_list). */
        const val SPAN_COUNT = 2
    }
}
