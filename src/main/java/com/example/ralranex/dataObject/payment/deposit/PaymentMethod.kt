/*
 * Describes a payment method from JSON: id, label, image, a crypto flag and its channels, read
 * from key paymentChannels into paymentChannelList.
 */
package com.example.ralranex.dataObject.payment.deposit

import com.example.ralranex.dataObject.payment.PaymentChannel
import com.squareup.moshi.Json

data class PaymentMethod(
    @Json(name = "paymentMethodId") val paymentMethodId: Int,
    @Json(name = "displayName") val displayName: String,
    @Json(name = "imageUrl") val imageUrl: String,
    @Json(name = "crypto") val crypto: Boolean,
    @Json(name = "paymentChannels") val paymentChannelList: List<PaymentChannel>
)
