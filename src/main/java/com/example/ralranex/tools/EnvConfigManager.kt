/*
 * Holds one nullable, app-wide EnvConfig that stays null until some caller assigns it.
 */
package com.example.ralranex.tools

import com.example.ralranex.dataObject.envConfig.EnvConfig
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 環境設定管理類
 */
@Singleton
class EnvConfigManager @Inject constructor() {
    var envConfig: EnvConfig? = null
}
