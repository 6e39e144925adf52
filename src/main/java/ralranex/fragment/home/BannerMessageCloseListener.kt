package ralranex.fragment.home

import com.example.ralranex.fragment.DeleteBankCardDismissClick

/** The pop-up banner dialog's close icon and the close button under its pager: each closes the dialog. */
internal typealias BannerMessageCloseListener = DeleteBankCardDismissClick

internal typealias BannerDialogButtonListener = DeleteBankCardDismissClick
