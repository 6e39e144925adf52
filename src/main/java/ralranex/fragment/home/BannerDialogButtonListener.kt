package ralranex.fragment.home

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * The close button under the pop-up banner dialog's pager.
 */
internal class BannerDialogButtonListener(private val dialog: AlertDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
