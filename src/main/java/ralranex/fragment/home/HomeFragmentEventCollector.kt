package ralranex.fragment.home

import com.example.ralranex.dataObject.AppEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * HomeFragment's handling of the app events: a changed balance (after a game, a deposit, a claim)
 * refreshes the wallet of a logged-in player, as onResume does.
 */
internal class HomeFragmentEventCollector(private val fragment: HomeFragment) : FlowCollector<AppEvent> {

    override suspend fun emit(value: AppEvent) {
        when (value) {
            is AppEvent.BalanceChangedEvent -> {
                if (fragment._binding != null && fragment.viewModel.isLoggedIn(fragment.requireContext())) {
                    fragment.reloadBalance()
                }
            }
            else -> {}
        }
    }
}
