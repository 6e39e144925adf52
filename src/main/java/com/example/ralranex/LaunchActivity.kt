package com.example.ralranex

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.example.ralranex.dataObject.Result
import com.example.ralranex.databinding.ActivityLaunchBinding
import com.example.ralranex.tools.AdjustManager
import com.example.ralranex.tools.LocaleHelper
import com.example.ralranex.viewModel.LaunchViewModel
import com.welrovex.mobile.android.FraudForceManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LaunchActivity : Hilt_LaunchActivity() {
    private lateinit var binding: ActivityLaunchBinding
    private val viewModel: LaunchViewModel by viewModels()

    override fun attachBaseContext(newBase: Context?) {
        // Android resolves Indonesian resources under the legacy code "in", so a build language of
        // "id" is mapped before the locale is applied.
        val language = if(BuildConfig.APP_LANGUAGE == "id") "in" else BuildConfig.APP_LANGUAGE
        newBase?.let {
            super.attachBaseContext(LocaleHelper.updateBaseContextLocale(it, language))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Refreshes the collected device data before the view model requests the black box.
        FraudForceManager.refresh(this)
        viewModel.getWelrovexBlackBox(this)

        var token = AdjustManager.token
        // Without an Adjust token, no observer is registered and no ad-ID lookup runs, so Adjust
        // is never initialised.
        token?.let {
            // The observer is attached before the ad ID is requested, so the result reaches
            // initAdjustSdk.
            initObserver(it)
        viewModel.getGoogleAdId(this)

        }

        // The version label is fixed text, not read from the build configuration.
        binding.actvVersionCode.text = "V1.1.0"

        postEnvInfoMainPage()
    }

    private fun initObserver(adjustAppToken: String){

        // Every emission of the ad ID calls initAdjustSdk again with the same token.
        viewModel.googleAdIdLiveData.observe(this, Observer {googleAdId ->

            initAdjustSdk(googleAdId, adjustAppToken)
        })

    }

    // Loads the env info, then shows an error/update dialog or moves on to the main page
    private fun postEnvInfoMainPage(){

        // Loading shows nothing. Both error kinds show a non-cancelable dialog whose only button
        // opens the live chat.
        viewModel.connectDoEnvInfoMainPage().observe(this, Observer { result ->

            when (result) {

                is Result.APIException -> {
                    getDialogHelper().showMessage(
                        this,
                        getString(R.string.connection_error_title),
                        message = getString(R.string.connection_error_message),
                        positiveButtonText = getString(R.string.contact_cs),
                        positiveButtonClick = {

                            it.dismiss()

                            var url: String = "https://secure.livechatinc.com/customer/action/open_chat?license_id=YOUR_LICENSE_ID"
                            url = url.trim()
                            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(i)
                        },
                        cancelable = false
                    )
                }
                is Result.Error -> {
                    val message = result.message
                    getDialogHelper().showMessage(
                        this,
                        getString(R.string.common_announcement),
                        message = message ?: "",
                        positiveButtonText = getString(R.string.contact_cs),
                        positiveButtonClick = {

                            it.dismiss()

                            var url: String = "https://secure.livechatinc.com/customer/action/open_chat?license_id=YOUR_LICENSE_ID"
                            url = url.trim()
                            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(i)
                        },
                        cancelable = false
                    )
                }
                is Result.Loading -> {

                }
                is Result.Success -> {

                    // Adjust is switched on here only after the env info has loaded successfully.
                    viewModel.setAdjustSdkEnable()

                    if (viewModel.shouldUpdateAPP()) {
                        // The dialog cannot be cancelled, so the app does not reach MainActivity
                        // while an update is required.
                        getDialogHelper().showMessage(
                            this,
                            getString(R.string.application_needs_to_be_updated_title, result.data?.system?.androidVersion),
                            message = getString(R.string.application_needs_to_be_updated),
                            positiveButtonText = getString(R.string.update_now),
                            positiveButtonClick = {
                                it.dismiss()
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(result.data?.system?.androidDownloadLink)
                                    )
                                )
                            },
                            cancelable = false
                        )
                    }
                    else {
                            val intent = Intent(this, MainActivity::class.java)
                            startActivity(intent)
                            // Finishing keeps the launch screen out of the back stack.
                            finish()
                    }
                }
            }
        })
    }

    private fun initAdjustSdk(externalAdID: String?, appToken: String) {

        val environment: String = AdjustConfig.ENVIRONMENT_PRODUCTION

        val config = AdjustConfig(this, appToken, environment)
        config.logLevel = LogLevel.INFO
        // With a null ad ID, no external device ID is set on the config.
        if (externalAdID != null) {
            config.externalDeviceId = externalAdID // 您的 ad ID
        }
        Adjust.initSdk(config)

        // The SDK starts disabled. It is only re-enabled by setAdjustSdkEnable on a successful env
        // load.
        Adjust.disable()

    }

}
