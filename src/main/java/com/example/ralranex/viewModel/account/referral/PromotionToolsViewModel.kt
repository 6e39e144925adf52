/*
 * Renders referralLink as a 500 by 500 QR code bitmap using ZXing, setting one black or white
 * pixel per matrix cell, and returns null if encoding fails.
 */
package com.example.ralranex.viewModel.account.referral

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.ViewModel
import com.example.ralranex.http.HttpApi
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import javax.inject.Inject

class PromotionToolsViewModel @Inject constructor(private val repository: HttpApi) : ViewModel() {

    var referralLink = ""

    /**
     * Reads referralLink at call time, so it must be assigned first.
     */
    fun generateQRCode(): Bitmap? {
        return try {
            val size = 500 // Size of the QR code image in pixels
            val qrCodeWriter = MultiFormatWriter()
            val bitMatrix = qrCodeWriter.encode(referralLink, BarcodeFormat.QR_CODE, size, size)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (x in 0 until width) {
                for (y in 0 until height) {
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
