package com.example.ralranex.dataObject.envConfig

/**
 * conditionName is spelled the same as the constant name for both values.
 */
enum class OfflineDepositCondition(val conditionName:String){

    AMOUNT("AMOUNT"),
    BANK("BANK"),
}
