/*
 * Prepares launch-time state. connectDoEnvInfoMainPage fetches the environment config and stores
 * it in the shared EnvConfigManager. shouldUpdateAPP and setAdjustSdkEnable read only that stored
 * config, so they give real results only after a successful fetch. The remaining methods collect a
 * device token and the advertising ID on IO coroutines, writing them to top-level variables or to
 * googleAdIdLiveData.
 */
package com.example.ralranex.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.Adjust
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.envConfig.EnvConfig
import com.example.ralranex.http.HttpClient
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.tools.EnvConfigManager
import com.example.ralranex.tools.ADJUST_ADID
import com.example.ralranex.tools.BLACK_BOX_TOKEN
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.welrovex.mobile.android.FraudForceManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchViewModel @Inject constructor(private val envConfigManager: EnvConfigManager) : ViewModel() {
    //googleAd有可能是null，背景執行緒以postValue更新
    val googleAdIdLiveData = MutableLiveData<String>()

    fun getWelrovexBlackBox(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // The token is written to the top-level BLACK_BOX_TOKEN asynchronously, so code that
            // reads it right after this call returns may still see the earlier value.
            BLACK_BOX_TOKEN = FraudForceManager.getBlackbox(context)
        }
    }

    //向main server取得env資訊並存入EnvConfigManager
    fun connectDoEnvInfoMainPage(): LiveData<Result<EnvConfig?>> {
        // The block runs once the LiveData is observed. It emits Loading, then exactly one of
        // Success, Error or APIException.
        return liveData(Dispatchers.IO) {
            emit(Result.Loading())
            try {
                val response = HttpClient.retrofitService.doEnvInfoMainPage()
                when {
                    response.isSuccessful && null != response.body() -> {
                        // The config is stored before Success is emitted, so observers reacting to
                        // Success can already use the config-based checks.
                        envConfigManager.envConfig = response.body()!!.data
                        emit(Result.Success(response.body()!!.data))
                    }
                    else -> {
                        val error = response.getErrorResponse()
                        // A missing or unparsable error body gives an empty message with null
                        // exAction and exActionData.
                        emit(Result.Error(error?.message ?: "", null, error?.exAction, error?.exActionData))
                    }
                }
            } catch (e: Exception) {
                // A thrown Exception, such as a network failure, arrives as APIException instead
                // of crashing the coroutine.
                emit(Result.APIException(e))
            }
        }
    }

    //檢驗是否要呼叫詢問更新版本接口
    fun shouldUpdateAPP(): Boolean {
        envConfigManager.envConfig?.system?.androidVersion?.let {
            if (it.isNotEmpty()) {
                // For example, "V1.2.5" splits into ["1","2","5"], giving major 1 and minor 2.
                // That is newer than 1.1, so the result is true. The patch part is ignored.
                val nowVersionArray = it.replace("V", "").split(".")
                // A missing segment counts as 0, so "V2" reads as major 2, minor 0.
                val newMajorVersion = nowVersionArray.getOrNull(0)?.toInt() ?: 0
                val newMinorVersion = nowVersionArray.getOrNull(1)?.toInt() ?: 0
                val currentVersion = "V1.1.0" //格式： V1.X.X
                val currentVersionArray = currentVersion.replace("V", "").split(".")
                val currentMajorVersion = currentVersionArray.getOrNull(0)?.toInt() ?: 0
                val currentMinorVersion = currentVersionArray.getOrNull(1)?.toInt() ?: 0
                return when {
                    // For example, "V2.0.0" returns true here even though its minor value is
                    // lower.
                    newMajorVersion > currentMajorVersion -> true
                    // Minor is compared only when the major values are equal.
                    newMajorVersion == currentMajorVersion && newMinorVersion > currentMinorVersion -> true
                    else -> false
                }
            } else {
                return false
            }
        } ?: run {
            // When there is no config, system or androidVersion, no update is requested.
            return false
        }
    }

    //依env設定開關Adjust SDK，未設定時視為關閉
    fun setAdjustSdkEnable() {
        val adjustOpen = envConfigManager.envConfig?.system?.adjustOpen

        (adjustOpen ?: false).let { isOpen ->
            if (isOpen) {
                Adjust.enable()
                // The ADID arrives through a callback, so ADJUST_ADID may still hold its old value
                // for a while after enable.
                Adjust.getAdid {
                    ADJUST_ADID = it
                }
            } else {
                Adjust.disable()
                // The ID is cleared so that a value from an earlier enabled state does not remain.
                ADJUST_ADID = null
            }
        }
    }

    //getAdvertisingIdInfo不可在主執行緒呼叫，故放在IO執行緒
    fun getGoogleAdId(context: Context) {
        val googleAvailability = GoogleApiAvailability.getInstance()
        val result = googleAvailability.isGooglePlayServicesAvailable(context)
        if (result == ConnectionResult.SUCCESS) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    AdvertisingIdClient.getAdvertisingIdInfo(context).run {
                        //限制廣告追蹤或沒有id時回傳null
                        googleAdIdLiveData.postValue(
                            if (!isLimitAdTrackingEnabled && !id.isNullOrEmpty()) {
                                id
                            } else {
                                null
                            })
                    }
                } catch (exception: Exception) {
                    googleAdIdLiveData.postValue(null)
                }
            }
        } else {
            // This branch runs on the caller's thread, and setting value directly requires the
            // main thread.
            googleAdIdLiveData.value = null
        }
    }
}
