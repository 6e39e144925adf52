/*
 * View model holding the environment config, read once from EnvConfigManager, and a flag that
 * records whether the banner popup has been shown.
 */
package com.example.ralranex.viewModel

import androidx.lifecycle.ViewModel
import com.example.ralranex.dataObject.envConfig.EnvConfig
import com.example.ralranex.http.HttpApi
import com.example.ralranex.tools.EnvConfigManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    private val repository: HttpApi,
    envConfigManager: EnvConfigManager,
) : ViewModel() {
    val envConfig: EnvConfig? = envConfigManager.envConfig
    // Banner彈窗
    var hasBannerPopupShown = false
        /**
         * The private setter means only setBannerPopupShowed can change the flag, and only to
         * true.
         */
        private set
    fun setBannerPopupShowed(){
        hasBannerPopupShown = true
    }
}
