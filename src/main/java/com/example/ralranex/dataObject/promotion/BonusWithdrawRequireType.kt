/*
 * Two withdrawal requirement kinds; each typeName string equals its constant's name.
 */
package com.example.ralranex.dataObject.promotion

enum class BonusWithdrawRequireType(val typeName: String) {
    MULTIPLE_DEPOSIT_AND_BONUS("MULTIPLE_DEPOSIT_AND_BONUS"),

    MULTIPLE_BONUS("MULTIPLE_BONUS"),
}
