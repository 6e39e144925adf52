package ralranex.fragment.home

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * The close icon of the pop-up banner dialog.
 */
internal class BannerMessageCloseListener(private val dialog: AlertDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
