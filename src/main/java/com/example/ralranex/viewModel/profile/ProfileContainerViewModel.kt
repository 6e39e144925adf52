/*
 * Reads the manager's envConfig once, when the view model is built, and exposes that value to the
 * profile container.
 */
package com.example.ralranex.viewModel.profile

import androidx.lifecycle.ViewModel

import com.example.ralranex.dataObject.envConfig.EnvConfig
import com.example.ralranex.tools.EnvConfigManager

import javax.inject.Inject

class ProfileContainerViewModel @Inject constructor(
    envConfigManager: EnvConfigManager
) : ViewModel() {

    // Env Config
    val envConfig: EnvConfig? = envConfigManager.envConfig

}
