/*
 * Each constant's name string matches its own name, except E_MAIL's "EMAIL".
 */
package com.example.ralranex.dataObject.envConfig

enum class BindingCondition(val conditionName:String){

    MOBILE("MOBILE"),
    E_MAIL("EMAIL"),
    OR("OR"),
    AND("AND"),
    NONE("NONE"),
}
