package com.example.ralranex.fragment

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.dataObject.payment.PaymentChannel
import com.example.ralranex.dataObject.payment.deposit.DepositResult
import com.example.ralranex.dataObject.promotion.ContentType
import com.example.ralranex.databinding.DialogCryptoDepositBinding
import com.example.ralranex.databinding.DialogFullScreenWebViewBinding
import com.example.ralranex.databinding.FragmentDepositBinding
import com.example.ralranex.toDisplayString
import com.example.ralranex.toHexString
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.tools.ClickUtils.setOnSingleClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DepositFragment : BaseFragment<FragmentDepositBinding>() {
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    private var resultLauncher: ActivityResultLauncher<String>? = null

    companion object {
        fun newInstance() = DepositFragment()
    }

    enum class ViewType {
        CRYPTO,
        OTHERS,
        PENDING_DEPOSIT
    }

    enum class PageStatus {
        BANK,
        NEED_ADD_A_CARD,
        BINDING_ACCOUNT_NOT_REQUIRED,
    }

    private fun showCryptoDepositDialog(result: DepositResult) {
        val dialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog).create()
        val binding = DialogCryptoDepositBinding.inflate(LayoutInflater.from(requireContext()), null, false)

        binding.acivClose.setOnSingleClickListener {
            dialog.dismiss()
        }

        binding.acivDepositAddressCopy.setOnSingleClickListener {
            // A missing address copies an empty string, which copyText reports as blank instead of
            // writing to the clipboard.
            copyText(result.depositAddress ?: "")
        }

        result.depositAddress?.let { depositAddress ->
            val qrBitmap = viewModel.generateQRCode(depositAddress)
            // If QR generation fails, the image view keeps its layout default.
            if (qrBitmap != null) {
                binding.acivQrCode.setImageBitmap(qrBitmap)
            }

            binding.actvDepositAddress.text = depositAddress
        }

        // Both rate lines are set only once the rate is loaded. The first shows the rate for one
        // unit; the second converts the deposit amount, with a null amount treated as 0.
        viewModel.p2PTransferExchangeRate?.let { p2PTransferExchangeRate ->
            binding.actvExchangeRate.text = viewModel.getExchangeRateText("1", p2PTransferExchangeRate.exchangeRate)

            binding.actvRealTimeExchangeRate.text = viewModel.getExchangeRateText(
                (result.amount ?: 0).toString(),
                p2PTransferExchangeRate.exchangeRate
            )
        }

        // A missing currency leaves the suffix empty rather than showing "null".
        binding.actvDepositRequired.text = "${toDisplayString(result.cryptoAmount)} ${viewModel.p2PTransferExchangeRate?.toCurrency ?: ""}"

        binding.actvDepositReceive.text = "${toDisplayString(result.amount)} ${viewModel.envConfig?.system?.currencyDisplay ?: ""}"

        dialog.setView(binding.root)
        // Touching outside does not dismiss the dialog, so the address is not lost by a stray tap;
        // the close icon dismisses it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun copyText(text: String) {
        // Blank text shows a notice and leaves the clipboard unchanged.
        if (text.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.copied_content_is_blank), Toast.LENGTH_SHORT).show()
        } else {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", text)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(requireContext(), getString(R.string.copied, text), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each call requests at most one missing permission, checked in this order; the gallery opens
     * only when every check passes.
     */
    private fun checkPermissionsAndOpenGallery() {
        if (!hasReadStoragePermission()) {
            requestReadStoragePermission()
        } else if (!hasWriteStoragePermission()) {
            requestWriteStoragePermission()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !hasReadMediaImagesPermission()) {
            requestReadMediaImagesPermission()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasAccessMediaLocationPermission()) {
            requestAccessMediaLocationPermission()
        } else {
            openGallery()
        }
    }

    private fun hasReadStoragePermission(): Boolean {
        // Above P the legacy storage permission is not checked and counts as granted, so only
        // older releases prompt for it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return true
        }
        return ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestReadStoragePermission() {
        // The launchers must be assigned before any request or gallery call, or the !! throws.
        requestPermissionLauncher!!.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun hasWriteStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return true
        }
        return ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestWriteStoragePermission() {
        requestPermissionLauncher!!.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun hasReadMediaImagesPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true
        }
        return ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_MEDIA_IMAGES
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestReadMediaImagesPermission() {
        requestPermissionLauncher!!.launch(Manifest.permission.READ_MEDIA_IMAGES)
    }

    private fun hasAccessMediaLocationPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true
        }
        return ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_MEDIA_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestAccessMediaLocationPermission() {
        requestPermissionLauncher!!.launch(Manifest.permission.ACCESS_MEDIA_LOCATION)
    }

    private fun openGallery() {
        resultLauncher!!.launch("image/*")
    }

    private fun showDepositInstructionsDialog(channel: PaymentChannel) {
        val dialog = AlertDialog.Builder(requireContext(), R.style.FullScreenDialog).create()
        val binding = DialogFullScreenWebViewBinding.inflate(LayoutInflater.from(requireContext()), null, false)

        // With a null content type both views stay hidden, so the dialog shows only its title and
        // close button. HTML with empty content shows an empty WebView.
        when (channel.mobileInstructionsContentType) {
            ContentType.HTML -> {
                setupWebView(binding.wv)
                if (!channel.mobileInstructionsContent.isNullOrEmpty()) {
                    // The page is sent as base64 so characters such as '#' and '%' in the server
                    // HTML are not read as URL syntax by loadData. The wrapper adds a viewport and
                    // caps images at 100% width so wide pictures fit the screen.
                    val encodedHtml = Base64.encodeToString((("<html><header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=2.0, minimum-scale=1.0, user-scalable=yes'><style>" + "img{display: inline; height: auto; max-width: 100%; width: auto;}" + "figure.image{clear: both; display: table; margin: .9em auto; text-align: center;}" + "figure.image-style-side{float: right;}" + "</style></header><body>"
                            + channel.mobileInstructionsContent)
                            + "</body></html>")
                        .toByteArray(), Base64.DEFAULT)
                    binding.wv.loadData(encodedHtml, "text/html; charset=UTF-8", "base64")
                }

                binding.wv.visibility = View.VISIBLE
                binding.nsvContentImage.visibility = View.GONE
            }

            ContentType.IMAGE -> {
                // The instructions image URL is relative and is prefixed with the icon service
                // base.
                Glide.with(requireContext()).load(API_SERVICE_ICON + channel.mobileInstructionsImageUrl).into(binding.acivContentImage)
                binding.wv.visibility = View.GONE
                binding.nsvContentImage.visibility = View.VISIBLE
            }

            null -> {
                binding.wv.visibility = View.GONE
                binding.nsvContentImage.visibility = View.GONE
            }
        }

        binding.actvTitle.text = getString(R.string.dialog_title_deposit_instructions)
        binding.acivClose.setOnClickListener { dialog.dismiss() }

        dialog.setView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.show()
    }

    private fun setupWebView(webView: WebView) {
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // A cached copy is used whenever one exists, even if it is stale.
        webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true

        // 縮放設置
        webView.settings.builtInZoomControls = true // 啟用縮放控制
        webView.settings.displayZoomControls = false // 隱藏縮放按鈕
        webView.settings.setSupportZoom(true) // 支持縮放

        // 其他一些WebView配置
        webView.settings.useWideViewPort = true // 使WebView中的網頁內容適應於屏幕
        webView.settings.loadWithOverviewMode = true // 以網頁的比例來顯示網頁內容

        webView.visibility = View.VISIBLE

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading()
            }

            // Returning true cancels the default handling, and every link is loaded in this same
            // WebView instead of an external app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                view?.loadUrl(request?.url.toString())
                return true
            }

            // Colors are injected after each load, including pages opened from links, so they
            // override the page's own body and table cell styles. This also ends the loading
            // indicator started in onPageStarted.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                val textColor = ContextCompat.getColor(requireContext(), R.color.t1_1)
                val backgroundColor = ContextCompat.getColor(requireContext(), R.color.t1_13)
                val textColorHex = textColor.toHexString()
                val backgroundColorHex = backgroundColor.toHexString()

                val js = "document.body.style.backgroundColor='$backgroundColorHex';" +
                        "document.body.style.color='$textColorHex';" +
                        "document.querySelectorAll('td').forEach(function(cell) {\n" + "                        cell.style.color = '$textColorHex';\n" + "                    });\n"

                webView.evaluateJavascript(js, null)

                dismissLoading()
            }
        }
    }
}
