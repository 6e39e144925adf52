/*
 * Exposes the environment configuration held by EnvConfigManager, whose reference is read once
 * when the view model is constructed.
 */
package com.example.ralranex.viewModel.account

import androidx.lifecycle.ViewModel
import com.example.ralranex.dataObject.envConfig.EnvConfig
import com.example.ralranex.tools.EnvConfigManager
import javax.inject.Inject

class LicenseViewModel @Inject constructor(
    envConfigManager: EnvConfigManager
) : ViewModel() {

    val envConfig: EnvConfig? = envConfigManager.envConfig

}
