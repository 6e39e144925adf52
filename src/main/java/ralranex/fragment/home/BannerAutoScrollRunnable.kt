package ralranex.fragment.home

import com.example.ralranex.dataObject.home.Banner
import com.example.ralranex.databinding.DialogBannerMessageBinding

/**
 * Turns the pop-up banner dialog to its next banner (the first after the last) every 3 s, until the
 * dialog's dismissal drops the handler.
 */
internal class BannerAutoScrollRunnable(
    private val binding: DialogBannerMessageBinding,
    private val bannerList: List<Banner>,
    private val fragment: HomeFragment
) : Runnable {

    override fun run() {
        if (bannerList.size > 1) {
            val nextItem = (binding.vp2Banners.currentItem + 1) % bannerList.size
            binding.vp2Banners.setCurrentItem(nextItem, true)
        }
        fragment.dialogBannerAutoScrollHandler?.postDelayed(this, 3000)
    }
}
