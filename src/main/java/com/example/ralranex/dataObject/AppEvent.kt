/*
 * Sealed set of app-wide events, grouped by area: home, login, registration, records,
 * notifications and FAQ search. Signals with no payload are data objects, and events that carry a
 * value (open-home type, token, financial type, binding errors, notification type, search text)
 * are data classes. Because the class is sealed, a when over AppEvent can cover every case without
 * an else.
 */
package com.example.ralranex.dataObject

import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.dataObject.home.OpenHomeType
import com.example.ralranex.dataObject.login.BindingAccountCheckResponse

sealed class AppEvent {

    /**
     * Home
     */
    data object HomeClickedEvent : AppEvent()

    data object BalanceChangedEvent : AppEvent() //刷新余额

    data object AvatarImgChangedEvent : AppEvent() //刷新头像

    data object VIPBonusStatusChangedEvent : AppEvent() //刷新vip bonus

    /**
     * Login
     */
    data class LoginEvent(val openHomeType: OpenHomeType) : AppEvent() //登入內部跳轉用
    /**
     * As a data class, two events with the same token compare equal.
     */
    data class CloudFlareTokenEvent(val cfToken: String) : AppEvent()

    /**
     * Registration
     */
    data class RegistrationBindingAccountSuccessEvent(val type: FinancialType) :
        AppEvent() //完成綁定

    /**
     * The error list is nullable, so a receiver must handle null as well as an empty list.
     */
    data class RegistrationBindingAccountErrorEvent(val errorDataList: List<BindingAccountCheckResponse>?) :
        AppEvent() //綁定失敗

    data object RegistrationBindingAccountClearSingleField : AppEvent() //單獨清空錯誤欄位用

    data object RegistrationTerminatedEvent : AppEvent() //終結 registration

    data object GoBackRegistrationAccountInfoEvent : AppEvent() //退回 accountInfo

    data class RegistrationBindingAccountFieldUnfocusedEvent(val type: FinancialType) :
        AppEvent()  //財務帳號 Field欄位 Focus Change

    data object AccountClickedEvent : AppEvent()

    /**
     * BetRecord & Transaction
     */
    data object BetRecordSearchConditionChanged : AppEvent()
    /**
     * Each data object has a single instance, so it can be matched by identity or equality.
     */
    data object TransactionRecordSearchConditionChanged : AppEvent()

    /**
     * 已閱讀 notification
     */
    data class ReadNotificationEvent(val type: NotificationType) : AppEvent()

    /**
     * 輸入 faq 關聯字用
     */
    data class SearchFAQEvent(val text: String) : AppEvent()
}
