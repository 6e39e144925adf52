/*
 * Loads the user's referral info from the HTTP API as a LiveData stream, and turns any text into a
 * QR code bitmap. fetchReferralInfo emits Loading first, then one of Success, Error or
 * APIException. On success it also stores the response data in referralInfo, so callers can read
 * the last loaded value without fetching again. envConfig is read once from the manager at
 * construction. generateQRCode is independent of the fetch and runs synchronously on the caller's
 * thread.
 */
package com.example.ralranex.viewModel.account.referral

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.referral.ReferralInfo
import com.example.ralranex.dataObject.envConfig.EnvConfig
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.tools.EnvConfigManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class ReferralViewModel @Inject constructor(
    private val repository: HttpApi,
    envConfigManager: EnvConfigManager
) : ViewModel() {

    val envConfig: EnvConfig? = envConfigManager.envConfig

    var referralInfo: ReferralInfo? = null
        private set

    /**
     * Each call returns a new LiveData whose request runs on the IO dispatcher while it is
     * observed. referralInfo changes only on success, so after an error or exception it keeps its
     * earlier value.
     */
    fun fetchReferralInfo(): LiveData<Result<BaseResponse<ReferralInfo>>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())

        try {
            val response = repository.fetchReferralInfo()
            val errorResponse = response.getErrorResponse()
            // A successful status with a null body goes to the error branch.
            if (response.isSuccessful && response.body() != null) {
                val resp = response.body()!!
                referralInfo = resp.data

                emit(Result.Success(resp))
            } else {
                // When no error response is available, the message falls back to an empty string
                // and the extra action fields are null.
                emit(Result.Error(errorResponse?.message ?: "", exAction = errorResponse?.exAction, exActionData = errorResponse?.exActionData))
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }

    /**
     * Any exception from encoding or drawing is printed and turned into a null return.
     */
    fun generateQRCode(content: String): Bitmap? {
        return try {
            val barcodeEncoder = MultiFormatWriter()
            val bitMatrix: BitMatrix = barcodeEncoder.encode(
                content,
                BarcodeFormat.QR_CODE,
                500,
                500
            )

            // The size comes from the matrix rather than the requested 500, so the bitmap always
            // matches what the encoder produced.
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // Set modules are drawn black and unset ones white, which gives an opaque
                    // two-colour image.
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
