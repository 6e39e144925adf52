/*
 * Builds the referral page from data fetched by the view model. An active referrer sees a code, a
 * link and a QR code with copy buttons, and any other status sees a qualification checklist of
 * amounts against requirements and verification states. Team counters, the bonus and commission
 * buttons, and the rule content (an image or HTML) are filled in either case. The link can be
 * shared as text, and the QR bitmap can be saved as a JPEG to public Downloads, with a storage
 * permission check first below Android 13.
 */
package com.example.ralranex.fragment.account.referral

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.component.OutlinedValueInfo
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.referral.ReferralKycVerifyStatus
import com.example.ralranex.dataObject.account.referral.ReferralStatus
import com.example.ralranex.dataObject.account.referral.RuleContentType
import com.example.ralranex.databinding.FragmentReferralBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.toDisplayString
import com.example.ralranex.viewModel.account.referral.ReferralViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

@AndroidEntryPoint
class ReferralFragment : Hilt_ReferralFragment() {

    companion object {
        /**
         * newInstance stores the toolbar title under this key, and onViewCreated reads it back
         * with "" as the default.
         */
        private const val ARG_KEY_TOOLBAR_TITLE = "arg_key_toolbar_title"

        fun newInstance(toolbarTitle: String): ReferralFragment {
            return ReferralFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY_TOOLBAR_TITLE, toolbarTitle)
                }
            }
        }
    }

    private var _binding: FragmentReferralBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws, so
     * callbacks that may fire late read _binding instead.
     */
    private val binding get() = _binding!!

    private val viewModel: ReferralViewModel by viewModels()

    /**
     * Assigned in onCreate because activity-result launchers must be registered before the
     * fragment is started, not when a button is clicked.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the user answers the WRITE_EXTERNAL_STORAGE prompt launched by
        // requestStoragePermissions. A grant continues straight into saving the QR image, and a
        // denial only shows a toast.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                downloadImage()
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.general_permission_requested_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReferralBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar, arguments?.getString(ARG_KEY_TOOLBAR_TITLE, ""))
        setupClickListeners()
        // Observed with viewLifecycleOwner, so results arriving after the view is destroyed are
        // not delivered here.
        fetchReferralInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupClickListeners() {
        binding.apply {
            actvShare.setOnClickListener {
                try {
                    // Shares whatever text the link view currently shows, so before setupViews
                    // runs this is the layout's own text.
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        putExtra(Intent.EXTRA_TEXT, actvReferralLink.text.toString())
                        type = "text/plain"
                    }
                    startActivity(shareIntent)
                } catch (e: Exception) {
                    // Any failure to start the chooser target, such as no app handling
                    // ACTION_SEND, shows a generic error with no message.
                    dialogHelper.showErrorMessage(requireContext(), message = null)
                }
            }

            actvDownload.setOnClickListener {
                requestStoragePermissions()
            }

            actvPromotionTools.setOnClickListener {
                // Passes the displayed link text on, so it matches what the share button would
                // send.
                gotoPage(PromotionToolsFragment.newInstance(actvReferralLink.text.toString()))
            }

            actvReferralBonus.setOnClickListener {
                gotoPage(ReferralBonusFragment.newInstance())
            }

            actvMyCommission.setOnClickListener {
                gotoPage(MyCommissionFragment.newInstance())
            }
        }
    }

    private fun fetchReferralInfo() {
        viewModel.fetchReferralInfo().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    // setupViews reads viewModel.referralInfo, not the Success payload, so the
                    // view model must have stored the info before emitting Success. The page is
                    // filled while the loader is still visible.
                    setupViews()
                    dismissLoading()
                }
            }
        }
    }

    private fun setupViews() {
        // Returns quietly when the view is already gone or no info has been stored yet.
        val binding = _binding ?: return
        val referralInfo = viewModel.referralInfo ?: return

        when(referralInfo.status) {
            ReferralStatus.ACTIVE -> {
                // A null code hides only the copy icon and leaves the code text as laid out.
                referralInfo.referralCode?.let { referralCode ->
                    binding.actvReferralCode.text = referralCode

                    binding.acivReferralCodeCopy.setOnClickListener {
                        copyText(referralCode)
                    }
                } ?: run {
                    binding.acivReferralCodeCopy.visibility = View.GONE
                }

                // The QR image is set only when generateQRCode returns a bitmap. Otherwise the
                // image view keeps its existing drawable.
                referralInfo.referralLink?.let { referralLink ->
                    viewModel.generateQRCode(referralLink)?.let { bmp ->
                        binding.acivQrcode.setImageBitmap(bmp)
                    }

                    binding.actvReferralLink.text = referralLink

                    binding.acivReferralLinkCopy.setOnClickListener {
                        copyText(referralLink)
                    }
                } ?: run {
                    binding.acivReferralLinkCopy.visibility = View.GONE
                }

                binding.clReferralQrcode.visibility = View.VISIBLE
            }
            else -> {
                // The KYC row stays visible only when a KYC status exists and the environment
                // config has showKyc set to true. Only the VERIFY value counts as verified.
                referralInfo.referralKycVerifyStatus?.let { kycVerifyStatus ->
                    if (viewModel.envConfig?.display?.showKyc == true) {
                        binding.oviKycLevelStatus.setValueInfo(
                            referralInfo.kycLevelName ?: "",
                            kycVerifyStatus == ReferralKycVerifyStatus.VERIFY
                        )
                    } else {
                        binding.oviKycLevelStatus.visibility = View.GONE
                    }
                } ?: run {
                    binding.oviKycLevelStatus.visibility = View.GONE
                }

                // Each row compares the user's actual amount with the required minimum, using the
                // Double overload of setValueInfo below.
                binding.oviTotalTurnoverAmount.setValueInfo(referralInfo.totalTurnoverAmount, referralInfo.bonusReferrerMinimumTotalEffectiveStakeAmount)
                binding.oviTotalDepositAmount.setValueInfo(referralInfo.totalDepositAmount, referralInfo.bonusReferrerMinimumTotalDepositAmount)
                // A null phoneVerified or emailVerified counts as not verified, because the check
                // is `== true`.
                binding.oviPhoneVerificationStatus.setValueInfo(getString(R.string.phone), referralInfo.phoneVerified == true)
                binding.oviEmailVerificationStatus.setValueInfo(getString(R.string.e_mail), referralInfo.emailVerified == true)

                binding.mcvQualificationInfo.visibility = View.VISIBLE

                // Users who are not active cannot tap these buttons, although their visibility is
                // still decided below from the display flags.
                binding.actvReferralBonus.isEnabled = false
                binding.actvMyCommission.isEnabled = false
            }
        }

        // Zero and null both show "--". For example, 0 gives "--" and 5 gives "5".
        binding.oviNumberOfTeamMembers.setValue(referralInfo.numberOfTeamMembers?.takeIf { it != 0 }?.toString() ?: "--")
        binding.oviTodayTeamAdded.setValue(referralInfo.todayTeamAdded?.takeIf { it != 0 }?.toString() ?: "--")
        binding.oviNumberOfDirectMembers.setValue(referralInfo.numberOfDirectMembers?.takeIf { it != 0 }?.toString() ?: "--")
        binding.oviNewDirectMembersAddedToday.setValue(referralInfo.newDirectMembersAddedToday?.takeIf { it != 0 }?.toString() ?: "--")

        binding.mcvMyTeamInfo.visibility = View.VISIBLE

        // The flags are nullable, so null hides the button just as false does.
        binding.actvReferralBonus.visibility = if (referralInfo.bonusReferralDisplay == true) View.VISIBLE else View.GONE
        binding.actvMyCommission.visibility = if (referralInfo.commissionDisplay == true) View.VISIBLE else View.GONE

        // Give both referral buttons half the width when either one is hidden
        if (binding.actvReferralBonus.visibility == View.GONE || binding.actvMyCommission.visibility == View.GONE) {
            // clone copies the current constraints and only the two percent widths are changed.
            // When both buttons are visible, the layout's own constraints stay untouched.
            binding.clReferralInfo.let { cl ->
                ConstraintSet().apply {
                    clone(cl)
                    constrainPercentWidth(binding.actvReferralBonus.id, 0.5f)
                    constrainPercentWidth(binding.actvMyCommission.id, 0.5f)
                    applyTo(cl)
                }
            }
        }

        // Any other rule type, including null, leaves both rule views in their layout visibility.
        when (referralInfo.ruleContentAppType) {
            RuleContentType.IMAGE -> {
                // The image URL from the info is relative and is appended to the API_SERVICE_ICON
                // base.
                Glide.with(requireContext())
                    .load(API_SERVICE_ICON + referralInfo.ruleContentAppImageUrl)
                    .into(binding.acivRulesImage)

                binding.actvRulesDescriptionTitle.visibility = View.VISIBLE
                binding.acivRulesImage.visibility = View.VISIBLE
            }
            RuleContentType.HTML -> {
                // Null shows as empty.
                binding.actvRulesDescription.text = HtmlCompat.fromHtml(referralInfo.ruleContentAppHtml ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT).trim()

                // The title is shown together with whichever rule body was filled, so it never
                // appears alone.
                binding.actvRulesDescriptionTitle.visibility = View.VISIBLE
                binding.actvRulesDescription.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Marks whether an amount meets its requirement and renders "value / required", colouring only
     * the value part.
     */
    private fun OutlinedValueInfo.setValueInfo(
        value: Double?,
        valueRequired: Double?
    ) = apply {
        val valueText = value.toDisplayString()
        val valueRequiredText = valueRequired.toDisplayString()

        // These defaults are overwritten by both branches below.
        var drawableResId = R.drawable.verified
        var drawableTintResId = R.color.verified
        var valueTextColorResId = R.color.t1_1

        // Both amounts go through Double.toString into BigDecimal, with null treated as "0". The
        // requirement is met unless compareTo gives -1. For example, 100.0 against 100.0 gives 0
        // (met), and 99.5 against 100.0 gives -1 (not met). A null requirement is met by any
        // non-negative value.
        val isValueMeet = (value?.toString() ?: "0").toBigDecimal().compareTo((valueRequired?.toString() ?: "0").toBigDecimal()) != -1

        if (isValueMeet) {
            drawableResId = R.drawable.verified
            drawableTintResId = R.color.verified
            valueTextColorResId = R.color.t1_1
        } else {
            drawableResId = R.drawable.close
            drawableTintResId = R.color.alert_error
            valueTextColorResId = R.color.alert_error
        }

        setIcon(drawableResId)
        setIconTint(drawableTintResId)

        val valueInfoText = SpannableString("$valueText / $valueRequiredText")

        // The text starts with valueText, so indexOf finds it at 0. For "50 / 100" the span covers
        // indices 0 to 2, and only "50" takes the colour.
        val startIndex = valueInfoText.indexOf(valueText)
        val endIndex = startIndex + valueText.length
        // The colour is green-style text when the requirement is met and the error colour
        // otherwise.
        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), valueTextColorResId))
        valueInfoText.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        setValue(valueInfoText)
    }

    /**
     * Appends a status to the title, for example "phone (approved text)", and switches the icon to
     * close with the error tint when not verified.
     */
    private fun OutlinedValueInfo.setValueInfo(
        title: String,
        isVerified: Boolean
    ) = apply {
        var titleText: String
        var drawableResId = R.drawable.verified
        var drawableTintResId = R.color.verified

        if (isVerified) {
            titleText = getString(R.string.kyc_approved)
        } else {
            drawableResId = R.drawable.close
            drawableTintResId = R.color.alert_error
            titleText = getString(R.string.not_verified)
        }

        setTitle("$title ($titleText)")
        setIcon(drawableResId)
        setIconTint(drawableTintResId)
    }

    private fun copyText(text: String) {
        // Empty text only shows a toast and leaves the clipboard untouched.
        if (text.isEmpty()) {
            Toast.makeText(requireContext(), "複製內容為空白", Toast.LENGTH_SHORT).show()
        } else {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "label" is the clip's user-visible description, not part of the copied text.
            val clip = ClipData.newPlainText("label", text)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(requireContext(), "Copied: $text", Toast.LENGTH_SHORT).show()
        }
    }

    private fun requestStoragePermissions() {
        when {
            // From API 33 the WRITE_EXTERNAL_STORAGE permission no longer gates this, so the image
            // is saved without asking. Below that, an already-granted permission saves directly,
            // and otherwise the launcher from onCreate asks first.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                downloadImage()
            }
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED -> {
                downloadImage()
            }
            else -> {
                requestPermissionLauncher!!.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    private fun downloadImage() {
        // Returns if the view is gone, which can happen when the permission result arrives late.
        val imageView = _binding?.acivQrcode ?: return
        // Reads back the bitmap that setupViews placed with setImageBitmap.
        val drawable = imageView.drawable as BitmapDrawable
        val bitmap = drawable.bitmap

        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // A millisecond timestamp in the name keeps repeated saves from overwriting each other.
        val file = File(downloadsDir, "image_${System.currentTimeMillis()}.jpg")

        try {
            // use closes the stream even when compress throws. A quality of 100 asks for the least
            // JPEG compression.
            FileOutputStream(file).use { fos: OutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }

            dialogHelper.showSuccessMessage(requireContext(), message = "QRCode downloaded!")
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), "Failed to download image", Toast.LENGTH_SHORT).show()
        }
    }

    private fun gotoPage(fragment: Fragment) {
        // Adds the target page into the home container through the base class's helper, stacking
        // it above this page.
        fragmentHelper.addFragment(requireActivity(), R.id.cl_home_container, fragment)
    }
}
