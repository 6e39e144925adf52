/*
 * Carries a deposit request's response as parsed by Moshi, nesting the bound and deposit account
 * objects beside link, address, amount and crypto rate fields; every property is nullable.
 */
package com.example.ralranex.dataObject.payment.deposit

import com.squareup.moshi.Json

data class DepositResult(
    @Json(name = "depositType") val depositType: Type?,
    @Json(name = "depositLink") val depositLink: String?,
    @Json(name = "bindingAccount") val bindingAccount: DepositBindingAccount?,
    @Json(name = "depositAccount") val depositAccount: DepositAccount?,
    @Json(name = "depositAccountName") val depositAccountName: String?,
    @Json(name = "depositAddress") val depositAddress: String?,
    @Json(name = "amount") val amount: Double?,
    @Json(name = "cryptoAmount") val cryptoAmount: Double?,
    @Json(name = "cryptoExchangeRate") val cryptoExchangeRate: Double?,
    @Json(name = "depositRequestNo") val depositRequestNo: String?
) {
    enum class Type(val typeName: String){
        LINK("LINK"), ACCOUNT("ACCOUNT"), CRYPTO("CRYPTO"), E_WALLET("E_WALLET")
    }
}
