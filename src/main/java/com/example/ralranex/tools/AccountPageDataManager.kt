/*
 * Keeps the account page's data in one injected singleton: VIP info, VIP bonus status, player
 * info, balance, unread notifications and the environment menu list. Callers store fetched results
 * through the setters and read them back as nullable values. clearData resets everything, and
 * shouldFetchEssentialData reports whether player info, balance or menus are still missing. The
 * binding checks read the stored phone and mail.
 */
package com.example.ralranex.tools

import com.example.ralranex.dataObject.account.EnvInfoMenu
import com.example.ralranex.dataObject.account.PlayerBalance
import com.example.ralranex.dataObject.account.PlayerInfo
import com.example.ralranex.dataObject.account.UnreadNotification
import com.example.ralranex.dataObject.envConfig.BindingCondition
import com.example.ralranex.dataObject.vip.VIPBonusStatus
import com.example.ralranex.dataObject.vip.VIPInfo

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountPageDataManager @Inject constructor() {

    private var vipInfo: VIPInfo? = null
    private var vipBonusStatus: VIPBonusStatus? = null
    private var playerInInfo: PlayerInfo? = null
    private var playerBalance: PlayerBalance? = null
    private var unreadNotification: UnreadNotification? = null
    /**
     * Kept as one list instance that is refilled in place; the getter hands out this live list, so
     * anyone holding it sees later refills and clears.
     */
    private val envInfoMenuList = ArrayList<EnvInfoMenu>()
    fun getVipInfo(): VIPInfo? = vipInfo
    fun getVipBonusStatus(): VIPBonusStatus? = vipBonusStatus
    fun getPlayerInInfo(): PlayerInfo? = playerInInfo
    fun getPlayerBalance(): PlayerBalance? = playerBalance
    fun getUnreadNotification(): UnreadNotification? = unreadNotification
    fun getEnvInfoMenuList(): ArrayList<EnvInfoMenu> = envInfoMenuList

    fun setVIPInfo(info: VIPInfo) {
        vipInfo = info
    }

    fun setVIPBonusStatus(bonusStatus: VIPBonusStatus) {
        vipBonusStatus = bonusStatus
    }

    fun setPlayerInfo(info: PlayerInfo) {
        playerInInfo = info
    }

    //return is balance updated
    fun setPlayerBalance(balance: PlayerBalance): Boolean {
        // Compares before overwriting. With no stored balance, a new balance with a non-null value
        // counts as updated, while equal values, e.g. 100 then 100, return false.
        val hasUpdated = balance.balance != playerBalance?.balance
        playerBalance = balance
        return hasUpdated
    }

    fun setUnreadNotification(data: UnreadNotification) { unreadNotification = data }

    fun setEnvInfoMenuList(list: List<EnvInfoMenu>) {
        envInfoMenuList.clear()
        envInfoMenuList.addAll(list)
    }

    fun clearData() {
        vipInfo = null
        vipBonusStatus = null
        playerInInfo = null
        playerBalance = null
        unreadNotification = null
        envInfoMenuList.clear()
    }

    fun shouldFetchEssentialData(): Boolean {
        // True when any one of the three is missing; VIP data and notifications are not checked.
        return playerInInfo == null || playerBalance == null || envInfoMenuList.isEmpty()
    }

    fun canOpenPage(condition: String?): Boolean {
        return canBindingAccount(condition)
    }

    /**
     * Matches the condition against each BindingCondition name. A null phone or mail counts as
     * empty, and with no player info only NONE passes. Null or unknown conditions return false.
     */
    fun canBindingAccount(bindingCondition: String?): Boolean {
        return when (bindingCondition) {
            BindingCondition.MOBILE.conditionName -> {
                playerInInfo?.phone.orEmpty().isNotEmpty()
            }

            BindingCondition.E_MAIL.conditionName -> {
                playerInInfo?.mail.orEmpty().isNotEmpty()
            }

            BindingCondition.OR.conditionName -> {
                val mobile = playerInInfo?.phone.orEmpty()
                val email = playerInInfo?.mail.orEmpty()
                (mobile.isNotEmpty() || email.isNotEmpty())
            }

            BindingCondition.AND.conditionName -> {
                val mobile = playerInInfo?.phone.orEmpty()
                val email = playerInInfo?.mail.orEmpty()
                (mobile.isNotEmpty() && email.isNotEmpty())
            }

            BindingCondition.NONE.conditionName -> {
                true
            }

            else -> false
        }
    }
}
