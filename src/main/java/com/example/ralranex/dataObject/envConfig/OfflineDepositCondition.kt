package com.example.ralranex.dataObject.envConfig

/**
 * conditionName is spelled the same as the constant name for every value.
 */
enum class OfflineDepositCondition(val conditionName:String){

    AMOUNT("AMOUNT"),
    BANK("BANK"),
    ALWAYS("ALWAYS"),
}
