package ralranex.fragment.home

import com.example.ralranex.databinding.FragmentHomeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * One step of the home banner's auto-scroll, as GamesFragment's autoScrollBanner does it: after 3 s
 * the next banner (the first after the last) is shown; the page change starts the next step.
 */
internal suspend fun HomeFragment.runBannerAutoScroll(binding: FragmentHomeBinding) {
    delay(3000)

    var nextItem = binding.vp2Banner.currentItem + 1
    if (nextItem >= viewModel.bannerList.size) {
        nextItem = 0
    }

    withContext(Dispatchers.Main) {
        // Cleared before the page changes, so the page selection that follows can start the next
        // step.
        isCountDownStarted = false
        binding.vp2Banner.setCurrentItem(nextItem, true)
    }
}
