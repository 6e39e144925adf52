/*
 * Shows one promotion's detail screen: a banner, an optional countdown to its end, a body rendered
 * either as themed HTML in a WebView or as one image, and an apply button whose flow depends on
 * the rule type. newInstance stores the PromotionInfo as a Parcelable argument, and onCreate hands
 * it to PromotionDetailViewModel before onViewCreated builds the view from it. Each network call
 * returns LiveData of Result, observed with the view lifecycle to toggle loading and show errors.
 * Deposit promotions chain a max-amount lookup, a bottom sheet, an optional allowed-games dialog
 * and applyCampaign. The view model holds the countdown timer, so onDestroyView must stop it.
 */
package ralranex.fragment.promotion

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.adapter.promoAllowed.CampaignGameTypeAdapter
import com.example.ralranex.adapter.promoAllowed.CampaignGameVOSAdapter
import com.example.ralranex.adapter.promoAllowed.CampaignVendorChannelAdapter
import com.example.ralranex.component.PromotionBottomSheetDialog
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.promoAllowed.CampaignType
import com.example.ralranex.dataObject.promotion.ContentType
import com.example.ralranex.dataObject.promotion.PromotionDetail
import com.example.ralranex.dataObject.promotion.PromotionInfo
import com.example.ralranex.dataObject.promotion.RuleType
import com.example.ralranex.databinding.DialogAllowedGamesBinding
import com.example.ralranex.databinding.FragmentPromotionDetailBinding
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.tools.SharedPreferencesTool
import com.example.ralranex.toHexString
import com.example.ralranex.viewModel.promotion.PromotionDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException

@AndroidEntryPoint
class PromotionDetailFragment : Hilt_PromotionDetailFragment() {

    /**
     * Backing field for view binding; it is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentPromotionDetailBinding? = null
    /**
     * Non-null accessor that throws if used outside the view's lifetime, so code that may run
     * after onDestroyView reads _binding with safe calls instead.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<PromotionDetailViewModel>()

    companion object {
        private const val ARG_KEY_PROMOTION_INFO = "arg_key_promotion_info"

        // Builds the fragment with the promotion packed into its arguments, so the same data can
        // be read back in onCreate when the fragment is recreated.
        fun newInstance(promotionInfo: PromotionInfo): PromotionDetailFragment {
            return PromotionDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        ARG_KEY_PROMOTION_INFO,
                        promotionInfo
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and up use the typed getParcelable. Older levels fetch an untyped Parcelable
            // and cast it with as?, so a missing or mismatched argument yields null rather than a
            // crash.
            val pInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_KEY_PROMOTION_INFO, PromotionInfo::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_KEY_PROMOTION_INFO) as? PromotionInfo
            }
            // With no promotion set, getPromotionInfo later returns null and setupViews builds
            // nothing.
            pInfo?.let { promotionInfo ->
                viewModel.setPromotionInfo(promotionInfo)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPromotionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)

        // Observers are registered before setupViews so the countdown LiveData already has an
        // observer when startCountDownTimer pushes its first values.
        setupObservers()
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The CountDownTimer lives in the view model and would keep ticking after the view is
        // gone; stopping it here pairs with the restart in setupViews when the view is created
        // again.
        viewModel.stopCountDownTimer()

        _binding = null
    }

    private fun setupObservers() {
        // The four countdown LiveData carry text already formatted by the view model; these
        // observers only copy it into the matching fields.
        viewModel.daysRemainingLiveData.observe(viewLifecycleOwner) { daysRemaining ->
            _binding?.actvRemainingDays?.text = daysRemaining
        }

        viewModel.hoursRemainingLiveData.observe(viewLifecycleOwner) { hoursRemaining ->
            _binding?.actvRemainingHours?.text = hoursRemaining
        }

        viewModel.minutesRemainingLiveData.observe(viewLifecycleOwner) { minutesRemaining ->
            _binding?.actvRemainingMinutes?.text = minutesRemaining
        }

        viewModel.secondsRemainingLiveData.observe(viewLifecycleOwner) { secondsRemaining ->
            _binding?.actvRemainingSeconds?.text = secondsRemaining
        }

        // Detail fetch: errors close the loading indicator and show a message, Loading shows it,
        // and Success renders the content only when the nested data is present, closing the
        // indicator in every case.
        viewModel.fetchPromoDetail().observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
                }

                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }

                is Result.Loading -> {
                    showLoading()
                }

                is Result.Success -> {
                    it.data?.data?.let { detailData ->
                        setupContent(detailData)
                    }

                    dismissLoading()
                }
            }
        }
    }

    /**
     * Expression body: the whole setup runs inside let, so with no promotion info nothing is
     * loaded, timed or wired.
     */
    private fun setupViews() = viewModel.getPromotionInfo()?.let { promotionInfo ->

        Glide.with(requireContext())
            .load(API_SERVICE_ICON + promotionInfo.imageUrl)
            .into(binding.acivPic)

        // Only an explicit true shows the countdown; false or null hides the title, day and time
        // cards and their unit labels.
        if (promotionInfo.displayEventTiming == true) {
            startCountDownTimer(promotionInfo.endDatetime)

            binding.actvRemainingTimeTitle.isVisible = true
            binding.mcvRemainingDays.isVisible = true
            binding.actvRemainingDaysUnit.isVisible = true
            binding.mcvRemainingTime.isVisible = true
            binding.llcRemainingTimeUnits.isVisible = true
        } else {
            binding.actvRemainingTimeTitle.isVisible = false
            binding.mcvRemainingDays.isVisible = false
            binding.actvRemainingDaysUnit.isVisible = false
            binding.mcvRemainingTime.isVisible = false
            binding.llcRemainingTimeUnits.isVisible = false
        }

        // Red-envelope promotions have no apply button; every other rule type, including a null
        // rule, shows it.
        if (promotionInfo.rule?.type == RuleType.RED_ENVELOPES) {
            binding.actvApply.isGone = true
        } else {
            binding.actvApply.isGone = false
        }

        binding.actvApply.setOnClickListener {
            // A logged-out user is sent through logOut and the click stops there, so no campaign
            // request is made without a session.
            if (!SharedPreferencesTool.isLoggedIn(requireContext())) {
                logOut()
                return@setOnClickListener
            }

            when (promotionInfo.rule?.type) {
                RuleType.DEPOSIT -> {
                    // A deposit promotion needs a first bonus condition before the maximum amount
                    // is fetched; without one an error dialog is shown instead.
                    if (viewModel.getFirstConditionBonusSetting() != null) {
                        fetchMaxApplyAmount()
                    } else {
                        dialogHelper.showErrorMessage(requireContext(), message = "")
                    }
                }

                // These rule types apply directly with an amount of 0.0, skipping the amount
                // bottom sheet.
                RuleType.GAME_ACTIVITIES, RuleType.REGISTRATION -> {
                    applyCampaign(0.0)
                }

                else -> {}
            }
        }
    }

    private fun setupContent(detailData: PromotionDetail) {
        // Exactly one content view is left visible for HTML or IMAGE; a null content type hides
        // both.
        when (detailData.contentType) {
            ContentType.HTML -> {
                binding.acivContentImage.isGone = true

                setupWebView()

                // Wraps the server HTML fragment in a full page with a fixed, non-scalable
                // viewport and CSS that keeps images within the screen width and centres figures.
                val base64PreHTML = "<html><header>" +
                        "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>" +
                        "<style>" +
                        "img{" +
                        "display: inline; " +
                        "height: auto; " +
                        "max-width: 100%; " +
                        "width: auto;" +
                        "}" +
                        "figure.image{" +
                        "clear: both; " +
                        "display: table; " +
                        "margin: .9em auto; " +
                        "text-align: center;" +
                        "}" +
                        "figure.image-style-side{" +
                        "float: right;" +
                        "}  " +
                        "</style>" +
                        "</header><body>"
                val base64EndHTML = "</body></html>"
                val base64HTML = base64PreHTML + detailData.content + base64EndHTML

                // Base64 encoding keeps characters such as '#' or '%' in the content from being
                // read as URL syntax by loadData.
                val encode = Base64.encodeToString(
                    base64HTML.toByteArray(charset("UTF-8")),
                    Base64.DEFAULT
                )
                binding.wv.loadData(encode, "text/html; charset=UTF-8", "base64")

                binding.wv.visibility = View.VISIBLE
            }

            ContentType.IMAGE -> {
                Glide.with(requireContext())
                    .load(API_SERVICE_ICON + detailData.contentImageUrl)
                    .into(binding.acivContentImage)

                binding.wv.visibility = View.GONE
                binding.acivContentImage.visibility = View.VISIBLE
            }

            null -> {
                binding.wv.visibility = View.GONE
                binding.acivContentImage.visibility = View.GONE
            }
        }
    }

    /**
     * JavaScript is turned on so onPageFinished can restyle the page with evaluateJavascript; wide
     * viewport with overview mode fits the page to the WebView width.
     */
    private fun setupWebView() {
        binding.wv.apply {
            settings.apply {
                javaScriptCanOpenWindowsAutomatically = true
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                domStorageEnabled = true
                javaScriptEnabled = true
                this.useWideViewPort = true
                this.loadWithOverviewMode = true
            }

            isVisible = true

            webViewClient = object : WebViewClient() {
                // Shows the loading indicator for each page start; onPageFinished closes it, so
                // the two calls stay paired for every load, including navigations inside the
                // WebView.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)

                    showLoading()
                }

                // Loads every tapped link inside this same WebView and returns true so the system
                // does not hand the URL to another app.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    view?.loadUrl(request?.url.toString())

                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    // The WebView's own context resolves the theme colours, so the injected styles
                    // follow the current resources, such as night mode.
                    val webContext = this@apply.context

                    val primaryColor = ContextCompat.getColor(
                        webContext,
                        R.color.t1_1
                    ).toHexString()

                    val bodyColor = ContextCompat.getColor(
                        webContext,
                        R.color.body_layer
                    ).toHexString()

                    // Apply the app's theme colors to the loaded HTML content
                    evaluateJavascript(
                        "document.body.style.backgroundColor='$bodyColor';" +
                                "document.body.style.color='$primaryColor';" +
                                "document.querySelectorAll('td').forEach(function(cell) {\n" +
                                "                        cell.style.color = '$primaryColor';\n" +
                                "                    });\n",
                        null
                    )
                    dismissLoading()
                }
            }
        }
    }

    /**
     * Derives the remaining time in milliseconds and runs a one-second CountDownTimer that reports
     * each tick to the view model.
     */
    private fun startCountDownTimer(expireDateTime: String?) {
        try {
            // Stays 0 when parsing returns null, which makes the remaining time negative and
            // routes to the zero branch below.
            var expireDateTimeLong = 0L
            DateHelper.getInstance().parse("yyyy-MM-dd'T'HH:mm:ss.SSS Z", expireDateTime)?.let {
                expireDateTimeLong = it.time
            }

            // Any earlier timer is cancelled first, so recreating the view never leaves two timers
            // updating the same LiveData.
            viewModel.stopCountDownTimer()

            // For example, an end time 90,061,000 ms after now gives updateDays = 90,061,000,
            // about 1 day, 1 hour, 1 minute and 1 second, and the timer then reports that value
            // minus about 1,000 per tick.
            val updateDays = expireDateTimeLong - System.currentTimeMillis()
            // An already expired or unparsed end time pushes zero once and starts no timer.
            if (updateDays <= 0) {
                viewModel.dayCalculate(0)
                return
            }

            viewModel.setCountDownTimer(object : CountDownTimer(updateDays, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    viewModel.dayCalculate(millisUntilFinished)
                }

                // The final zero is published before the timer is released from the view model.
                override fun onFinish() {
                    viewModel.dayCalculate(0)
                    cancel()
                    viewModel.stopCountDownTimer()
                }
            }.start())
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    private fun fetchMaxApplyAmount() {
        // Each call observes the LiveData returned by that call, so every click on apply starts
        // its own request.
        viewModel.fetchMaxApplyAmount().observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
                }

                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }

                is Result.Loading -> {
                    showLoading()
                }

                is Result.Success -> {
                    // The bottom sheet receives the maximum amount, the promotion rule and the
                    // environment config; its listener routes the allowed-games tap to
                    // fetchAllowedGameList and the apply tap to applyCampaign with the amount
                    // chosen there.
                    it.data?.data?.amount?.let { amount ->

                        PromotionBottomSheetDialog(
                            requireContext(),
                            amount,
                            viewModel.getPromotionInfo()!!.rule!!,
                            viewModel.envConfigSystem,
                            object : PromotionBottomSheetDialog.Listener {
                                override fun onClickAllowedGames() {
                                    fetchAllowedGameList()
                                }

                                override fun onClickApply(amount: Double) {
                                    applyCampaign(amount)
                                }
                            }).show()
                    } ?: run {
                        dialogHelper.showErrorMessage(requireContext(), message = "")
                    }

                    dismissLoading()
                }
            }
        }
    }

    /**
     * After a successful fetch the view model's campaignType picks which table dialog shows the
     * allowed games; a null type shows nothing.
     */
    fun fetchAllowedGameList() {
        viewModel.fetchAllowedGameList().observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
                }

                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }

                is Result.Loading -> {
                    showLoading()
                }

                is Result.Success -> {
                    dismissLoading()

                    when (viewModel.campaignType) {
                        CampaignType.GAME_TYPE -> showGameTypeDialog()

                        CampaignType.VENDOR_CHANNEL -> showVendorChannelDialog()

                        CampaignType.GAME_VOS -> showGameVOSDialog()

                        null -> {}
                    }
                }
            }
        }
    }

    /**
     * Each of the three dialog builders shows a list only when both the campaign and the matching
     * list are non-null; otherwise the tap has no visible effect.
     */
    private fun showGameTypeDialog() {
        viewModel.campaign?.let { campaign ->
            campaign.gameTypeList?.let { gameTypeList ->
                val dialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog).create()

                val dialogBinding = DialogAllowedGamesBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    null,
                    false
                )
                dialogBinding.acivClose.setOnClickListener {
                    dialog.dismiss()
                }

                // Game types use no table header; only the game VOS dialog shows one.
                dialogBinding.clTableLayoutHeader.isGone = true

                dialogBinding.rv.adapter = CampaignGameTypeAdapter(gameTypeList)

                dialog.apply {
                    setView(dialogBinding.root)
                    // Touching outside does not close the dialog, so it is closed with the close
                    // icon or the back key.
                    setCanceledOnTouchOutside(false)
                    show()
                }
            }
        }
    }

    private fun showVendorChannelDialog() {
        viewModel.campaign?.let { campaign ->
            campaign.vendorChannelList?.let { vendorChannelList ->
                val dialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog).create()

                val dialogBinding = DialogAllowedGamesBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    null,
                    false
                )
                dialogBinding.acivClose.setOnClickListener {
                    dialog.dismiss()
                }

                dialogBinding.clTableLayoutHeader.isGone = true

                dialogBinding.rv.adapter = CampaignVendorChannelAdapter(vendorChannelList)

                dialog.apply {
                    setView(dialogBinding.root)
                    setCanceledOnTouchOutside(false)
                    show()
                }
            }
        }
    }

    private fun showGameVOSDialog() {
        viewModel.campaign?.let { campaign ->
            campaign.gameVosList?.let { gameVosList ->
                val dialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog).create()

                val dialogBinding = DialogAllowedGamesBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    null,
                    false
                )
                dialogBinding.acivClose.setOnClickListener {
                    dialog.dismiss()
                }

                // The header row is shown here because the game VOS list is laid out as a table
                // under it.
                dialogBinding.clTableLayoutHeader.isVisible = true

                dialogBinding.rv.adapter = CampaignGameVOSAdapter(gameVosList)

                dialog.apply {
                    setView(dialogBinding.root)
                    setCanceledOnTouchOutside(false)
                    show()
                }
            }
        }
    }

    /**
     * Used by both the direct rule types with 0.0 and the deposit bottom sheet with the chosen
     * amount; success only shows a confirmation message and leaves the screen as it is.
     */
    fun applyCampaign(amount: Double) {
        viewModel.applyCampaign(amount).observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
                }

                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }

                is Result.Loading -> {
                    showLoading()
                }

                is Result.Success -> {
                    dismissLoading()

                    dialogHelper.showSuccessMessage(
                        requireContext(),
                        message = getString(R.string.prom_successfully_applied_for_promo)
                    )
                }
            }
        }
    }
}
