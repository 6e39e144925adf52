/*
 * Backend stand-in: NOT the real player service. A small HTTP server for tests and the start command
 * that answers the endpoints the app calls (src/main/java/com/example/ralranex/http/HttpApi.kt) under
 * /player-service/, in the shapes the app parses (BaseResponse envelope, Moshi field names and enum
 * names). Static pages come from stubs/backend/seed.json; accounts, tokens, balances, bound accounts,
 * one-time claims, notifications and verification codes are kept in memory and change as the app
 * calls it. Errors are HTTP 500 with the envelope's message/exAction/exActionData (and the snake_case
 * ex_action/ex_action_data that the sign-up screens read with Gson).
 *
 * Run alone: mvn -q -B test-compile exec:java -Dexec.classpathScope=test
 *            -Dexec.mainClass=standin.backend.StandInServer [-Dexec.args=8080]
 */
package standin.backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID

typealias Obj = MutableMap<String, Any?>

/** A business error: answered as HTTP 500 with the error envelope. */
class ApiError(
    message: String,
    val exAction: String? = null,
    val exActionData: String? = null,
    val data: Any? = null
) : Exception(message)

/** One player account and everything the stand-in keeps for it. */
class Player(seed: Obj) {
    val id = int(seed["id"])
    val account = seed["account"] as String
    var password = seed["password"] as String
    /** Profile page values by field key (fullName, mail, phone, birthday as yyyy-MM-dd, gender, ...). */
    val profile: MutableMap<String, String> =
        (seed["profile"] as Map<*, *>? ?: emptyMap<String, String>()).entries
            .associateTo(LinkedHashMap()) { it.key as String to it.value.toString() }
    var mailVerified = seed["mailVerified"] == true
    var phoneVerified = seed["phoneVerified"] == true
    var allowReferral = seed["allowReferral"] != false
    val createdTime = seed["createdTime"] as String? ?: StandInServer.now()
    var avatar = int(seed["avatar"] ?: 1)
    var balance = num(seed["balance"])
    var withdrawableBalance = num(seed["withdrawableBalance"])
    var turnoverRequired = num(seed["turnoverRequired"])
    var totalDeposit = num(seed["totalDeposit"])
    var totalTurnover = num(seed["totalTurnover"])
    var vip = int(seed["vip"] ?: 0)
    var redEnvelopes = int(seed["redEnvelopes"] ?: 0)
    val gifts = objs(seed["gifts"])
    val bindings = objs(seed["bindings"])
    val rebates = objs(seed["rebates"])
    val notifications = objs(seed["notifications"])
    val transactions = objs(seed["transactions"])
    val bets = objs(seed["bets"])
    val promoWallets = objs(seed["promoWallets"])
    /** The promotions applied for: those of the promotion wallets that s/campaign/apply creates. */
    val appliedCampaigns: Set<Int> get() = promoWallets.mapNotNullTo(LinkedHashSet()) { it["_campaignId"]?.let { id -> int(id) } }
    /** Deposit requests not yet approved, by agentPaymentChannelId (see StandInServer.approveDeposits). */
    val pendingDeposits = mutableMapOf<Int, Obj>()
    var kyc: Obj = mutableMapOf()

    val fullName get() = profile["fullName"] ?: ""
}

class StandInServer(private val seedFile: File = File(System.getProperty("standin.seed", "stubs/backend/seed.json"))) {

    private val moshi = Moshi.Builder().build()
    private val jsonAdapter = moshi.adapter(Any::class.java)
    private lateinit var http: HttpServer
    private val failures = mutableMapOf<String, ArrayDeque<ApiError>>()
    private val received = mutableMapOf<String, Received>()

    /** The seed data, mutable so that a test can change a setting (for example [envSystem]). */
    lateinit var seed: Obj
        private set
    val players = LinkedHashMap<String, Player>()
    private val tokens = mutableMapOf<String, String>()
    /** Verification codes by the mail or phone they were sent to; the last one sent wins. */
    private val codes = mutableMapOf<String, String>()
    private val exchangeRates = mutableMapOf<Int, Double>()
    private var nextId = 1000

    /** When false, a deposit stays pending (s/deposit-request/pending) and moves no money. */
    @Volatile var approveDeposits = true

    /** "http://localhost:<port>": the value for BuildConfig.DOMAIN_URL (system property ralranex.domain). */
    val url get() = "http://localhost:${http.address.port}"

    val envSystem get() = obj(obj(seed["mainPage"])["system"])
    val envDisplay get() = obj(obj(seed["mainPage"])["display"])

    init {
        reset()
    }

    /** Starts on [port] of this machine's loopback address; 0 takes a free port. */
    fun start(port: Int = 0): StandInServer {
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    /** Forgets every change: players, tokens, codes and queued failures are loaded again from the seed. */
    @Synchronized
    fun reset() {
        @Suppress("UNCHECKED_CAST")
        seed = normalize(jsonAdapter.fromJson(seedFile.readText())) as Obj
        players.clear()
        objs(seed["players"]).forEach { addPlayer(Player(it)) }
        tokens.clear()
        codes.clear()
        failures.clear()
        received.clear()
        exchangeRates.clear()
        approveDeposits = true
    }

    /**
     * The next [times] calls of [path] (relative to /player-service/, e.g. "s/balance") fail with HTTP 500
     * and this exAction (MAINTAIN, IP_NOT_ALLOW, SYSTEM_LOGOUT or null) and exActionData.
     */
    @Synchronized
    fun failNext(path: String, exAction: String?, exActionData: String? = null,
                 message: String = "Request refused", times: Int = 1) {
        repeat(times) { failures.getOrPut(path) { ArrayDeque() }.add(ApiError(message, exAction, exActionData)) }
    }

    /** The last verification code sent to this mail or phone, or null. */
    @Synchronized
    fun codeSentTo(verifyData: String): String? = codes[verifyData]

    @Synchronized
    fun player(account: String): Player? = players[account]

    /** Adds [player] to [players] with the seed's KYC page as its own. */
    private fun addPlayer(player: Player): Player {
        player.kyc = copy(obj(seed["kyc"]))
        players[player.account] = player
        return player
    }

    /** What the app last sent to [path]: its parsed body (a map or a list) and its headers by lower-case name. */
    @Synchronized
    fun lastRequest(path: String): Received? = received[path]

    class Received(val body: Any?, val headers: Map<String, String>) {
        val params: Map<String, Any?> = (body as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value } ?: emptyMap()
    }

    // ---------------------------------------------------------------------------------------------

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val fullPath = exchange.requestURI.path
        val answer: Pair<Int, Obj> = try {
            if (!fullPath.startsWith(PREFIX)) throw NotFound()
            val path = fullPath.removePrefix(PREFIX)
            failures[path]?.removeFirstOrNull()?.let { throw it }
            val text = String(exchange.requestBody.readBytes(), Charsets.UTF_8).trim()
            // a JSON object or array; multipart uploads and empty bodies are left unread
            val body: Any? = if (text.startsWith("{") || text.startsWith("[")) normalize(jsonAdapter.fromJson(text)) else null
            val request = Received(body, exchange.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") })
            received[path] = request
            val call = Call(path, request)
            if (text.startsWith("--")) call.form = formFields(text)
            val result = route(call)
            200 to envelope(true, 200, result.message, result.data)
        } catch (e: ApiError) {
            500 to envelope(false, 500, e.message, e.data).apply {
                this["exAction"] = e.exAction
                this["exActionData"] = e.exActionData
                this["ex_action"] = e.exAction
                this["ex_action_data"] = e.exActionData
            }
        } catch (e: NotFound) {
            404 to envelope(false, 404, "Not found", null)
        } catch (e: Exception) {
            e.printStackTrace()
            500 to envelope(false, 500, "Stand-in fault: $e", null)
        }
        val out = jsonAdapter.serializeNulls().toJson(answer.second).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(answer.first, out.size.toLong())
        exchange.responseBody.write(out)
    }

    private class NotFound : Exception()

    private class Answer(val data: Any?, val message: String? = null)

    private inner class Call(val path: String, request: Received) {
        val body = request.body
        val params = request.params
        val authorization = request.headers["authorization"] ?: ""
        fun str(key: String): String = params[key]?.toString() ?: ""
        fun int(key: String): Int = str(key).toDoubleOrNull()?.toInt() ?: throw ApiError("Missing or invalid $key")
        fun num(key: String): Double = str(key).toDoubleOrNull() ?: throw ApiError("Missing or invalid $key")
        /** A multipart form's fields by name; a file part gives its file name. */
        var form: Map<String, String> = emptyMap()

        /** The player of the Bearer token; a missing or unknown token is refused with SYSTEM_LOGOUT. */
        val player: Player by lazy { playerOrNull ?: throw ApiError("Please sign in again", "SYSTEM_LOGOUT") }
        val playerOrNull: Player? get() = tokens[authorization.removePrefix("Bearer ").trim()]?.let { players[it] }
    }

    private fun route(c: Call): Answer = when (c.path) {
        // --- config pages
        "env_info/main_page" -> Answer(seed["mainPage"])
        "env_info/reg_pageV2" -> Answer(seed["regPage"])
        "env_info/forget_pwd_pageV2" -> Answer(seed["forgetPasswordPage"])
        "env_info/change_pwd_pageV2" -> Answer(seed["changePasswordPage"])
        "env_info/menu" -> Answer(seed["menu"])
        "env_info/floating-menu" -> Answer(seed["floatingMenu"])

        // --- sign-in, sign-up, passwords, codes
        "s/login" -> login(c)
        "register/doRegisterV2" -> register(c)
        "register/doRegisterCheck" -> Answer(checkAccountInfo(c.params))
        "register/doRegisterCheckBindBank" -> Answer(checkBinding(c.params, "BANK"))
        "register/doRegisterCheckBindE-Wallet" -> Answer(checkBinding(c.params, "E_WALLET"))
        "register/doRegisterCheckBindCrypto" -> Answer(checkBinding(c.params, "CRYPTO"))
        "register/forget-passwordV2" -> forgetPassword(c)
        "s/change-passwordV2" -> changePassword(c)
        "verify/getmailVerifyCode", "verify/getphoneVerifyCode" -> sendCode(c)

        // --- player and profile
        "s/player-info" -> Answer(playerInfo(c.player))
        "s/balance" -> Answer(balance(c.player))
        "s/info_pageV2" -> Answer(profilePage(c.player))
        "s/modify" -> modifyProfile(c)
        "s/avatar/modify" -> {
            val avatar = c.int("avatar")
            if (avatar !in 1..20) throw ApiError("Unknown avatar")
            c.player.avatar = avatar
            Answer(null)
        }

        // --- home and games
        "banner/list" -> Answer(seed["banners"])
        "banner/list/popup" -> Answer(seed["popupBanners"])
        "marquee/list" -> Answer(seed["marquee"])
        "game-type/list" -> Answer(seed["gameTypes"])
        "game/group/list" -> Answer(obj(seed["gameGroups"])[c.str("gameVendorChannel")] ?: emptyList<Any>())
        "game/list" -> gameList(c)
        "s/member/game/gameUrl" -> gameUrl(c)
        "getRedEnvelopeInfo" -> redEnvelopeInfo(c.playerOrNull)
        "receiveRedEnvelopes" -> receiveRedEnvelope(c.player)
        "contactUs/list" -> Answer(seed["contactUs"])
        "faq" -> Answer(seed["faq"])

        // --- promotions
        "campaign/categories" -> Answer(seed["campaignCategories"])
        "campaign/list" -> Answer(seed["campaigns"])
        "campaign/detail" -> Answer(obj(seed["campaignDetails"])[c.str("id")] ?: throw ApiError("No such promotion"))
        "s/campaign/getMaxApplyAmount" -> Answer(mapOf("amount" to maxApplyAmount(c.player, campaign(c.int("id")))))
        "s/campaign/apply" -> applyCampaign(c)
        "allowGame/byCampaign" -> Answer(allowGames(c.str("id")))
        "allowGame/byPlayerWallet" -> {
            val wallet = withId(c.player.promoWallets, "No such promotion wallet") { c.int("id") }
            Answer(allowGames(wallet["_campaignId"].toString()))
        }
        "s/promoWallets" -> Answer(c.player.promoWallets)

        // --- VIP and rebates
        "vip" -> Answer(seed["vip"])
        "s/vip/bonusStatus" -> Answer(vipBonusStatus(c.player))
        "s/vip/bonus/apply" -> applyVipGift(c)
        "rebate/description/info" -> Answer(seed["rebateExplanation"])
        "s/rebateHistory/list" -> Answer(page(c.player.rebates.filter { asked(c, it, "status") && inDates(c, it["rebateDate"]) }, c))
        "s/rebateHistory/rebateReceive" -> receiveRebate(c)

        // --- payments
        "bank" -> Answer(seed["banks"])
        "bindingAccounts" -> Answer(seed["bindingAccountTypes"])
        "s/bindingAccounts" -> Answer(objs(seed["bindingAccountTypes"]).map { type ->
            copy(type).apply { this["playerBindingAccounts"] = c.player.bindings.filter { int(it["bindingAccountTypeId"]) == int(type["id"]) } }
        })
        "s/player-binding-account/create" -> createBinding(c)
        "s/player-binding-account/default" -> defaultBinding(c)
        "s/player-binding-account/delete" -> deleteBinding(c)
        "s/paymentMethods" -> Answer(seed["paymentMethods"])
        "s/deposit/account/list" -> Answer(obj(seed["depositAccounts"])[c.str("id")] ?: emptyList<Any>())
        "s/deposit-request/pending" -> Answer(c.player.pendingDeposits[c.int("id")])
        "s/transfer-request/getExchangeRate" -> exchangeRate(c)
        "s/deposit" -> deposit(c)
        "s/upload-deposit-info" -> uploadDepositInfo(c)
        "s/withdrawBindingTypes" -> Answer(seed["withdrawBindingTypes"])
        "s/withdraw" -> withdraw(c)

        // --- records
        "common/transactionRecodType" -> Answer(seed["transactionTypes"])
        "s/transactionRecords" -> Answer(page(c.player.transactions
            .filter { asked(c, it, "type", orAll = true) && inDates(c, it["transactionTime"]) }
            .sortedByDescending { it["transactionTime"].toString() }, c))
        "s/betRecords/list" -> Answer(page(bets(c).filter { asked(c, it, "tradeStatus", orAll = true) }, c))
        "s/gamesReport/list" -> Answer(report(bets(c).groupBy { it["vendorChannel"].toString() }.entries
            .mapIndexed { i, (name, rows) -> summary(rows, name).apply { this["index"] = (i + 1).toString() } }))
        "s/gamesReport/summary" -> Answer(report(listOf(summary(bets(c), null))))

        // --- notifications
        "s/notification/unread" -> Answer(mapOf("count" to c.player.notifications.sumOf {
            (if (it["isRead"] == false) 1 else 0) + int(it["unreadCount"] ?: 0)
        }))
        "s/notification/list" -> Answer(page(c.player.notifications.sortedByDescending { it["createdTime"].toString() }, c))
        "announcement/list" -> Answer(page(objs(seed["announcements"]), c))
        "s/notification/read" -> {
            val n = notification(c)
            n["isRead"] = true
            n["unreadCount"] = 0
            objs(n["messageList"]).forEach { it["isRead"] = true }
            Answer(null)
        }
        "s/notification/reply" -> {
            val n = notification(c)
            val message = c.str("message").ifBlank { throw ApiError("Message cannot be empty") }
            objs(n["messageList"]).add(mutableMapOf("message" to message, "isRead" to true,
                "createdBy" to c.player.account, "createdTime" to now(), "createdByIdentity" to "PLAYER"))
            n["isReply"] = true
            Answer(n["messageList"])
        }
        "s/notification/subMsg" -> Answer(notification(c)["messageList"])

        // --- referral and KYC
        "s/referral/info" -> Answer(copy(obj(seed["referral"])).apply {
            this["referralCode"] = c.player.account.uppercase()
            this["referralLink"] = "${this["referralLink"]}${c.player.account}"
        })
        "s/referral/report/bonus" -> {
            c.player
            val rows = objs(seed["referralBonus"]).filter { asked(c, it, "status") }
            Answer(mapOf("totalReferrerBonus" to rows.sumOf { num(it["referralBonus"]) }, "referralBonusReport" to page(rows, c)))
        }
        "s/referral/report/commission" -> {
            c.player
            Answer(page(objs(seed["commission"]).filter { asked(c, it, "status") }, c))
        }
        "kyc" -> Answer(c.player.kyc)
        "kyc/uploadImage" -> { c.player; Answer(nextId++) }
        "kyc/sendVerify" -> sendKyc(c)

        // --- lottery pages: no screen calls them
        "ln/setting", "ln/ranking", "ln/gameLatestOne" -> Answer(emptyMap<String, Any>())
        "ln/gameLatestList", "ln/game/list" -> Answer(emptyList<Any>())
        "ln/gameResults" -> Answer(mapOf("records" to emptyList<Any>(), "total" to 0, "size" to 10, "current" to 1))

        else -> throw NotFound()
    }

    // --- sign-in, sign-up, passwords, codes ------------------------------------------------------

    private fun login(c: Call): Answer {
        val credentials = try {
            String(Base64.getDecoder().decode(c.authorization.removePrefix("Basic ").trim()), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            throw ApiError("Wrong account or password")
        }
        val account = credentials.substringBefore(":")
        val player = players[account]
        if (player == null || player.password != credentials.substringAfter(":", "")) throw ApiError("Wrong account or password")
        val token = UUID.randomUUID().toString()
        tokens[token] = account
        return Answer(mapOf("account" to player.account, "fullName" to player.fullName, "token" to token))
    }

    private fun checkAccountInfo(p: Map<String, Any?>): Any? {
        val account = p["account"]?.toString() ?: ""
        if (account.isBlank()) throw ApiError("Account cannot be empty")
        if (players.containsKey(account)) throw ApiError("This account is already taken")
        if ((p["password"]?.toString() ?: "").isEmpty()) throw ApiError("Password cannot be empty")
        if (p.containsKey("confirm-password") && p["confirm-password"] != p["password"]) throw ApiError("The passwords do not match")
        checkCodeIfSent(p["mail"]?.toString(), p["mailVerifyCode"]?.toString())
        checkCodeIfSent(p["phone"]?.toString(), p["phoneVerifyCode"]?.toString())
        return null
    }

    /**
     * Checks a binding for [type] (BANK, E_WALLET, CRYPTO); a fault is answered with the list of
     * BindingAccountCheckResponse that marks the fields.
     */
    private fun checkBinding(p: Map<String, Any?>, type: String): Any? {
        val group = mapOf("BANK" to "BANKCARD", "E_WALLET" to "E_WALLET", "CRYPTO" to "CRYPTO")[type]
        val faults = mutableListOf<Map<String, String>>()
        fun fault(key: String, message: String) =
            faults.add(mapOf("group" to group!!, "dataKey" to key, "messageConstant" to "INVALID_${key.uppercase()}", "message" to message))
        val typeId = p["bindingAccountTypeId"]?.toString()?.toIntOrNull()
        if (objs(seed["bindingAccountTypes"]).none { int(it["id"]) == typeId && it["bindingType"] == type })
            fault("bindingAccountTypeId", "Choose an account type")
        if (type == "BANK") {
            if (objs(seed["banks"]).none { int(it["id"]).toString() == p["bankId"]?.toString() }) fault("bankId", "Choose a bank")
            if (!(p["accountNo"]?.toString() ?: "").matches(Regex("[0-9]{6,20}"))) fault("accountNo", "Enter 6 to 20 digits")
        } else {
            if ((p["walletName"]?.toString() ?: "").isBlank()) fault("walletName", "Enter a wallet name")
            if ((p["address"]?.toString() ?: "").length < 6) fault("address", "Enter the wallet address")
        }
        if (faults.isNotEmpty()) throw ApiError("Please check the account details", data = faults)
        return null
    }

    private fun register(c: Call): Answer {
        val p = c.params
        checkAccountInfo(p)
        val binds = listOf("bindBank" to "BANK", "bindEWallet" to "E_WALLET", "bindCrypto" to "CRYPTO")
            .mapNotNull { (key, type) -> (p[key] as? Map<*, *>)?.let { m -> type to m.entries.associate { it.key.toString() to it.value } } }
        binds.forEach { (type, fields) -> checkBinding(fields, type) }
        val profileKeys = objs(objs(seed["regPage"]).getOrNull(1)?.get("columns")).map { it["key"].toString() }
            .filter { it !in setOf("account", "password", "confirm-password") }
        val player = addPlayer(Player(mutableMapOf("id" to nextId++, "account" to p["account"].toString(), "password" to p["password"].toString(),
            "profile" to profileKeys.filter { !p[it]?.toString().isNullOrEmpty() }.associateWith { key ->
                p[key].toString().let { if (key == "birthday") it.take(10) else it } },
            "mailVerified" to !p["mailVerifyCode"]?.toString().isNullOrEmpty(),
            "phoneVerified" to !p["phoneVerifyCode"]?.toString().isNullOrEmpty(),
            "createdTime" to now())))
        binds.forEach { (_, fields) -> addBinding(player, fields) }
        return Answer(null)
    }

    private fun forgetPassword(c: Call): Answer {
        val player = players[c.str("account")] ?: throw ApiError("No such account")
        val mail = c.str("mail")
        val phone = c.str("phone")
        when {
            mail.isNotEmpty() -> {
                if (mail != player.profile["mail"]) throw ApiError("The e-mail does not match the account")
                checkCode(mail, c.str("mailVerifyCode"))
            }
            phone.isNotEmpty() -> {
                if (phone != player.profile["phone"]) throw ApiError("The phone does not match the account")
                checkCode(phone, c.str("phoneVerifyCode"))
            }
            else -> throw ApiError("Enter the e-mail or phone of the account")
        }
        setPassword(c, player, "confirm-newpassword")
        return Answer(null)
    }

    private fun changePassword(c: Call): Answer {
        val player = c.player
        if (c.str("password") != player.password) throw ApiError("The current password is wrong")
        setPassword(c, player, "confirmNew-password")
        return Answer(null, "Password changed")
    }

    /** Sets the call's newpassword (equal to its [confirmKey] when that is sent) and ends the player's sessions. */
    private fun setPassword(c: Call, player: Player, confirmKey: String) {
        val newPassword = c.str("newpassword").ifEmpty { throw ApiError("New password cannot be empty") }
        if (c.params.containsKey(confirmKey) && c.str(confirmKey) != newPassword) throw ApiError("The passwords do not match")
        player.password = newPassword
        tokens.values.removeIf { it == player.account }
    }

    private fun sendCode(c: Call): Answer {
        val target = c.str("verifyData").ifBlank { throw ApiError("Enter where to send the code") }
        if (c.str("verifyProc") == "FORGET_PASSWORD") {
            val player = players[c.str("account")] ?: throw ApiError("No such account")
            if (target != player.profile["mail"] && target != player.profile["phone"])
                throw ApiError("This does not match the account")
        }
        codes[target] = (100000 + (Math.random() * 900000).toInt()).toString()
        val t = System.currentTimeMillis()
        return Answer(mapOf("expireTime" to now(t + 5 * 60_000), "clickExpireTime" to now(t + 60_000)))
    }

    private fun checkCode(target: String?, code: String) {
        if (code.isEmpty() || target == null || codes[target] != code) throw ApiError("Wrong verification code")
        codes.remove(target)
    }

    /** A code that was sent along must be the one sent to [target]; none sent is fine. */
    private fun checkCodeIfSent(target: String?, code: String?) {
        if (!code.isNullOrEmpty()) checkCode(target, code)
    }

    // --- player and profile ----------------------------------------------------------------------

    private fun playerInfo(p: Player) = mapOf(
        "account" to p.account, "fullName" to p.fullName, "token" to "", "phone" to p.profile["phone"], "mail" to p.profile["mail"],
        "profileIntegrity" to objs(obj(seed["profilePage"])["columns"]).filter { it["required"] == true }
            .all { !p.profile[it["key"].toString()].isNullOrEmpty() }.toString(),
        "haveBankCard" to p.bindings.any { it["bindingType"] == "BANK" }.toString(),
        "phoneVerified" to p.phoneVerified.toString(), "mailVerified" to p.mailVerified.toString(),
        "createdTime" to p.createdTime, "avatar" to p.avatar, "allowReferral" to p.allowReferral)

    private fun balance(p: Player) =
        mapOf("balance" to p.balance, "withdrawableBalance" to p.withdrawableBalance, "turnoverRequired" to p.turnoverRequired)

    private fun profilePage(p: Player) = copy(obj(seed["profilePage"])).apply {
        this["columns"] = objs(this["columns"]).map { field -> field.also { it["value"] = p.profile[it["key"].toString()] ?: "" } }
        // the phone without its country code: the page's prefix picker gives it back on s/modify
        val phone = objs(this["columns"]).find { it["key"] == "phone" }
        (this["countryPhoneCode"] as List<*>?)?.map { it.toString() }?.find { phone?.get("value").toString().startsWith(it) }
            ?.let { phone!!["value"] = phone["value"].toString().removePrefix(it) }
    }

    private fun modifyProfile(c: Call): Answer {
        val player = c.player
        val columns = objs(obj(seed["profilePage"])["columns"])
        val changes = mutableMapOf<String, String>()
        for (field in columns) {
            val key = field["key"].toString()
            val value = c.params[key]?.toString() ?: continue
            val old = player.profile[key] ?: ""
            val new = if (field["type"] == "DATE") value.take(10) else value
            if (new == old) continue
            if (field["canEdit"] == false && old.isNotEmpty()) throw ApiError("${field["displayWord"]} cannot be changed")
            if (new.isEmpty() && field["required"] == true) throw ApiError("${field["displayWord"]} cannot be empty")
            changes[key] = new
        }
        for ((key, codeKey) in listOf("mail" to "mailVerifyCode", "phone" to "phoneVerifyCode"))
            checkCodeIfSent(changes[key] ?: player.profile[key], c.str(codeKey))
        changes["mail"]?.let { player.mailVerified = c.str("mailVerifyCode").isNotEmpty() }
        changes["phone"]?.let { player.phoneVerified = c.str("phoneVerifyCode").isNotEmpty() }
        if (c.str("mailVerifyCode").isNotEmpty()) player.mailVerified = true
        if (c.str("phoneVerifyCode").isNotEmpty()) player.phoneVerified = true
        player.profile.putAll(changes)
        return Answer(null, "Profile saved")
    }

    // --- home and games --------------------------------------------------------------------------

    private fun gameList(c: Call): Answer {
        val group = c.str("group")
        val name = c.str("name")
        val games = objs(obj(seed["games"])[c.str("gameVendorChannel")])
            .filter { (group.isEmpty() || it["group"] == group) && (name.isEmpty() || it["name"].toString().contains(name, true)) }
        return Answer(page(games, c))
    }

    private fun gameUrl(c: Call): Answer {
        val player = c.player
        val channel = objs(seed["gameTypes"]).flatMap { objs(it["channelList"]) }
            .find { it["gameTypeCode"] == c.str("gameTypeCode") && it["gameVendorCode"] == c.str("gameVendorCode") }
            ?: throw ApiError("No such game")
        if (channel["display"] == "MAINTAIN") throw ApiError("${channel["name"]} is under maintenance")
        return Answer("$url/play/${channel["code"]}/${c.str("gameId")}?player=${player.account}")
    }

    private fun redEnvelopeInfo(p: Player?): Answer {
        val count = p?.redEnvelopes ?: 0
        return Answer(mapOf("isRedEnvelopePeriod" to true, "enableRedEnvelopeIcon" to (count > 0), "redEnvelopeCount" to count,
            "redEnvelopeIconPath" to obj(seed["redEnvelope"])["iconPath"]))
    }

    private fun receiveRedEnvelope(p: Player): Answer {
        val settings = obj(seed["redEnvelope"])
        if (p.redEnvelopes <= 0) return Answer(mapOf("status" to "FAIL", "errorMessage" to settings["emptyMessage"],
            "campaignId" to settings["campaignId"]))
        p.redEnvelopes--
        val bonus = int(settings["bonus"])
        credit(p, bonus.toDouble(), "PROMOTION", "Red envelope")
        return Answer(mapOf("status" to "SUCCESS", "bonus" to bonus))
    }

    // --- promotions ------------------------------------------------------------------------------

    private fun campaign(id: Int) = withId(objs(seed["campaigns"]), "No such promotion") { id }

    private fun maxApplyAmount(p: Player, campaign: Obj): Double =
        minOf(p.balance, campaign["maxApplyAmount"]?.let { num(it) } ?: p.balance)

    private fun allowGames(campaignId: String) = obj(seed["allowGames"])[campaignId] ?: obj(seed["allowGames"])["all"]

    private fun applyCampaign(c: Call): Answer {
        val player = c.player
        val campaign = campaign(c.int("id"))
        val id = int(campaign["id"])
        if (id in player.appliedCampaigns) throw ApiError("You have already applied for this promotion")
        val rule = campaign["promotionRule"]?.let { obj(it) } ?: throw ApiError("This promotion cannot be applied for")
        val setting = objs(rule["conditionBonusSettings"]).firstOrNull() ?: throw ApiError("This promotion cannot be applied for")
        val amount = c.str("amount").toDoubleOrNull() ?: 0.0
        var bonus = num(setting["bonusCalculation"])
        if (rule["type"] == "DEPOSIT") {
            if (amount < num(setting["minDeposit"])) throw ApiError("The amount is below ${num(setting["minDeposit"])}")
            if (amount > maxApplyAmount(player, campaign)) throw ApiError("The amount is above ${maxApplyAmount(player, campaign)}")
        }
        if (rule["conditionBonusReleaseType"] == "PERCENTAGE") bonus = amount * bonus / 100
        rule["maximumBonusAmount"]?.let { bonus = minOf(bonus, num(it)) }
        player.promoWallets += mutableMapOf("id" to nextId++, "createType" to "CAMPAIGN", "createTypeDisplay" to "Promotion",
            "allowType" to rule["conditionAllowGameFormatType"], "allowTypeId" to "0", "cash" to amount, "bonus" to bonus,
            "bonusExpiredTime" to now(System.currentTimeMillis() + 7 * 24 * 3600_000L),
            "wagerRequirement" to (amount + bonus) * num(setting["wagerRequirementMultiplier"]), "effectiveStake" to 0.0,
            "name" to campaign["name"], "_campaignId" to id, "remark" to campaign["note"],
            "allowTypeDisplay" to mapOf("ALL" to "All games", "GAME_TYPE" to "Game types", "GAME_VENDOR_CHANNEL" to "Game vendors",
                "GAME" to "Games")[rule["conditionAllowGameFormatType"]])
        return Answer(null, "Applied")
    }

    // --- VIP and rebates -------------------------------------------------------------------------

    private fun vipBonusStatus(p: Player): Obj {
        val rule = objs(obj(seed["vip"])["rules"]).find { int(it["vip"]) == p.vip }
        return mutableMapOf("vip" to p.vip, "totalDeposit" to p.totalDeposit, "totalTurnover" to p.totalTurnover,
            "levelUpBonus" to num(rule?.get("levelUpBonus") ?: 0), "applyStatus" to p.gifts)
    }

    private fun applyVipGift(c: Call): Answer {
        val player = c.player
        val gift = player.gifts.find { it["code"] == c.str("code") } ?: throw ApiError("No such gift")
        if (gift["status"] != "NOT_APPLIED") throw ApiError("This gift cannot be claimed")
        gift["status"] = "APPLIED"
        credit(player, num(gift["bonus"] ?: 0), "VIP", gift["display"].toString())
        return Answer(null, "${gift["display"]} claimed")
    }

    private fun receiveRebate(c: Call): Answer {
        val player = c.player
        val rebate = withId(player.rebates, "No such rebate", "rebateId") { c.int("id") }
        if (rebate["status"] != "CLAIM") throw ApiError("This rebate cannot be claimed")
        rebate["status"] = "CLAIMED"
        credit(player, num(rebate["amount"]), "REBATE", "Rebate")
        return Answer(null, "Rebate claimed")
    }

    // --- payments --------------------------------------------------------------------------------

    private fun bindingType(id: Int?) = withId(objs(seed["bindingAccountTypes"]), "Choose an account type") { id }

    private fun addBinding(p: Player, fields: Map<String, Any?>): Obj {
        val type = bindingType(fields["bindingAccountTypeId"]?.toString()?.toIntOrNull())
        val typeId = int(type["id"])
        if (p.bindings.size >= int(envSystem["bindingMaxCount"] ?: 0)) throw ApiError("You cannot bind more accounts")
        if (p.bindings.count { int(it["bindingAccountTypeId"]) == typeId } >= int(type["bindingLimit"]))
            throw ApiError("You cannot bind more ${type["displayName"]} accounts")
        val bankId = fields["bankId"]?.toString()?.toIntOrNull() ?: 0
        val binding = mutableMapOf<String, Any?>("id" to nextId++, "bankId" to bankId, "bindingAccountTypeId" to typeId,
            "bindingType" to type["bindingType"], "accountName" to (fields["accountName"] ?: p.fullName),
            "defaultValue" to p.bindings.none { int(it["bindingAccountTypeId"]) == typeId })
        if (type["bindingType"] == "BANK") {
            val bank = objs(seed["banks"]).find { int(it["id"]) == bankId } ?: throw ApiError("Choose a bank")
            binding += mapOf("bankName" to bank["displayName"], "bankBranch" to fields["bankBranch"], "accountNo" to fields["accountNo"])
        } else {
            binding += mapOf("walletName" to fields["walletName"], "address" to fields["address"])
        }
        p.bindings += binding
        return binding
    }

    /** Codes sent along with a binding change must be the ones sent to the player's phone or mail. */
    private fun checkBindingCodes(c: Call) {
        checkCodeIfSent(c.player.profile["phone"], c.str("mobileVerifyCode"))
        checkCodeIfSent(c.player.profile["mail"], c.str("emailVerifyCode"))
    }

    private fun createBinding(c: Call): Answer {
        val type = bindingType(c.str("bindingAccountTypeId").toIntOrNull())
        checkBinding(c.params, type["bindingType"].toString())
        checkBindingCodes(c)
        addBinding(c.player, c.params)
        return Answer(null, "Account added")
    }

    private fun playerBinding(c: Call) = withId(c.player.bindings, "No such account") { c.int("id") }

    private fun defaultBinding(c: Call): Answer {
        val binding = playerBinding(c)
        c.player.bindings.filter { int(it["bindingAccountTypeId"]) == int(binding["bindingAccountTypeId"]) }.forEach { it["defaultValue"] = false }
        binding["defaultValue"] = true
        return Answer(null)
    }

    private fun deleteBinding(c: Call): Answer {
        val binding = playerBinding(c)
        if (bindingType(int(binding["bindingAccountTypeId"]))["canDelete"] == false) throw ApiError("This account cannot be deleted")
        checkBindingCodes(c)
        c.player.bindings.remove(binding)
        if (binding["defaultValue"] == true)
            c.player.bindings.firstOrNull { int(it["bindingAccountTypeId"]) == int(binding["bindingAccountTypeId"]) }?.set("defaultValue", true)
        return Answer(null)
    }

    private fun exchangeRate(c: Call): Answer {
        c.player
        val rate = copy(obj(seed["exchangeRate"]))
        val id = nextId++
        exchangeRates[id] = rate["exchangeRate"].toString().toDouble()
        rate += mapOf("id" to id, "expireTime" to now(System.currentTimeMillis() + 5 * 60_000), "showRate" to true)
        return Answer(rate)
    }

    private fun deposit(c: Call): Answer {
        val player = c.player
        val channelId = c.int("agentPaymentChannelId")
        val (method, channel) = objs(seed["paymentMethods"]).firstNotNullOfOrNull { m ->
            objs(m["paymentChannels"]).find { int(it["agentPaymentChannelId"]) == channelId }?.let { m to it }
        } ?: throw ApiError("No such payment channel")
        val amount = c.num("amount")
        if (amount < num(channel["minimumDepositAmount"]) || amount > num(channel["maximumDepositAmount"]))
            throw ApiError("The amount must be between ${num(channel["minimumDepositAmount"])} and ${num(channel["maximumDepositAmount"])}")
        val binding = c.str("playerBindingAccountId").takeIf { it.isNotEmpty() }?.let { id -> withId(player.bindings, "No such account") { id } }
        if (channel["needBindingAccount"] == true && binding == null) throw ApiError("Choose one of your accounts")
        if (channel["updateDepositInformation"] == "REQUIRED" && c.str("uploadImageId").let { it.isEmpty() || it == "0" })
            throw ApiError("Upload the transfer receipt")
        val requestNo = "D" + nextId++
        val result = mutableMapOf<String, Any?>("amount" to amount, "depositRequestNo" to requestNo)
        when {
            method["crypto"] == true -> {
                val rate = exchangeRates[c.str("transferRequestId").toIntOrNull()] ?: throw ApiError("The exchange rate has expired")
                result += mapOf("depositType" to "CRYPTO", "cryptoExchangeRate" to rate, "cryptoAmount" to amount * rate,
                    "depositAddress" to seed["cryptoDepositAddress"], "depositAccountName" to channel["displayName"])
            }
            channel["online"] == true -> result += mapOf("depositType" to "LINK", "depositLink" to "$url/pay/$requestNo")
            else -> {
                val account = objs(obj(seed["depositAccounts"])[channelId.toString()])
                    .find { int(it["agentPaymentAccountId"]).toString() == c.str("agentPaymentAccountId") }
                    ?: throw ApiError("Choose the account to transfer to")
                result += mapOf("depositType" to if (channel["bindingType"] == "E_WALLET") "E_WALLET" else "ACCOUNT",
                    "depositAccount" to mapOf("bankName" to account["bankName"], "bankBranch" to account["bankBranch"],
                        "accountNo" to account["account"], "accountName" to account["accountName"], "imageUrl" to account["bankImageUrl"]),
                    "bindingAccount" to binding?.let { mapOf("bankName" to (it["bankName"] ?: it["walletName"]),
                        "accountNo" to (it["accountNo"] ?: it["address"]), "accountName" to it["accountName"]) })
            }
        }
        if (approveDeposits) {
            credit(player, amount, "DEPOSIT", c.str("userRemarks"))
            player.totalDeposit += amount
        } else {
            player.pendingDeposits[channelId] = result
        }
        return Answer(result)
    }

    /**
     * A receipt (the "file" part) and/or a reference: with a depositRequestNo they go on that pending request,
     * without one the id is for the deposit to come (its uploadImageId).
     */
    private fun uploadDepositInfo(c: Call): Answer {
        val requestNo = c.form["depositRequestNo"].orEmpty()
        val request = c.player.pendingDeposits.values.find { it["depositRequestNo"] == requestNo }
        if (requestNo.isNotEmpty() && request == null) throw ApiError("No such deposit request")
        val id = nextId++
        request?.let { if (c.form["file"] != null) it["receiptImageId"] = id; it["userRemarks"] = c.form["userRemarks"] }
        return Answer(id)
    }

    /** The fields of a multipart form by name; a file part gives its file name. */
    private fun formFields(text: String): Map<String, String> = text.split(text.substringBefore("\r\n")).mapNotNull { part ->
        val head = part.substringBefore("\r\n\r\n")
        val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        name to (Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
    }.toMap()

    private fun withdraw(c: Call): Answer {
        val player = c.player
        val amount = c.num("withdrawAmount")
        val typeId = c.str("agentWithdrawBindingTypeId")
        // every type (the groups first, then their subList entries) with the group it belongs to, whose crypto flag counts
        val types = objs(seed["withdrawBindingTypes"])
        val (group, type) = (types.map { it to it } + types.flatMap { g -> objs(g["subList"]).map { g to it } })
            .find { (_, t) -> t["id"]?.let { id -> int(id).toString() } == typeId } ?: (null to null)
        if (amount <= 0) throw ApiError("Enter an amount")
        if (amount > player.withdrawableBalance) throw ApiError("The amount is above your withdrawable balance")
        type?.let {
            val min = num(it["minimumWithdrawAmount"] ?: 0)
            val max = num(it["maximumWithdrawAmount"] ?: Double.MAX_VALUE)
            if (amount < min || amount > max) throw ApiError("The amount must be between $min and $max")
        }
        if (group?.get("crypto") == true && exchangeRates[c.str("transferRequestId").toIntOrNull()] == null)
            throw ApiError("The exchange rate has expired")
        val binding = withId(player.bindings, "Choose one of your accounts") { c.str("playerBindingAccountId") }
        if (type?.get("bindingAccountTypeId") != null && int(type["bindingAccountTypeId"]) != int(binding["bindingAccountTypeId"]))
            throw ApiError("This account cannot receive this withdrawal")
        player.withdrawableBalance -= amount
        player.balance -= amount
        record(player, amount, "WITHDRAW", "PENDING", "")
        return Answer(null, "Withdrawal request received")
    }

    /** Adds [amount] to the balance (and to what can be withdrawn) and records the transaction. */
    private fun credit(p: Player, amount: Double, type: String, remark: String) {
        p.balance += amount
        p.withdrawableBalance += amount
        record(p, amount, type, "SUCCESS", remark)
    }

    /** Adds a transaction record of [amount] to the player's records. */
    private fun record(p: Player, amount: Double, type: String, status: String, remark: String) {
        p.transactions += mutableMapOf("id" to nextId, "playerId" to p.id, "txId" to "TX${nextId++}", "type" to type,
            "paymentStatus" to status, "amount" to amount, "fee" to 0.0, "transactionTime" to now(), "remark" to remark)
    }

    // --- records, notifications, KYC -------------------------------------------------------------

    private fun bets(c: Call): List<Obj> {
        val typeIds = c.str("gameTypeIds").split(",").mapNotNull { it.trim().toIntOrNull() }
        return c.player.bets.filter { (typeIds.isEmpty() || int(it["gameTypeId"] ?: 0) in typeIds) && inDates(c, it["transactionTime"]) }
    }

    /** Whether [row]'s [key] is the one the call asks for: an empty value (or, with [orAll], "ALL") asks for every row. */
    private fun asked(c: Call, row: Obj, key: String, orAll: Boolean = false): Boolean =
        c.str(key).let { it.isEmpty() || (orAll && it == "ALL") || row[key] == it }

    /** Whether the day of [time] lies within the call's startTime..endTime days (either may be missing). */
    private fun inDates(c: Call, time: Any?): Boolean {
        val day = time.toString().take(10)
        return c.str("startTime").take(10).let { it.isEmpty() || day >= it } && c.str("endTime").take(10).let { it.isEmpty() || day <= it }
    }

    private fun summary(rows: List<Obj>, name: String?): Obj {
        val amount = rows.sumOf { num(it["amount"] ?: 0) }
        val payout = rows.sumOf { num(it["payout"] ?: 0) }
        return mutableMapOf("vendorChannel" to name, "betCount" to rows.size.toString(), "bets" to amount, "amount" to amount,
            "payout" to payout, "winAmount" to rows.sumOf { num(it["winAmount"] ?: 0) },
            "lossAmount" to rows.sumOf { num(it["lossAmount"] ?: 0) }, "revenue" to payout - amount)
    }

    private fun report(rows: List<Obj>) = mapOf("records" to rows, "total" to rows.size, "size" to rows.size, "current" to 1)

    private fun notification(c: Call) = withId(c.player.notifications, "No such message") { c.int("id") }

    private fun sendKyc(c: Call): Answer {
        val player = c.player
        val items = (c.body as? List<*>)?.filterIsInstance<Map<*, *>>() ?: throw ApiError("Nothing to send")
        val records = objs(player.kyc["level1VerifyList"]) + objs(player.kyc["level2VerifyList"])
        for (item in items) {
            val record = records.find { it["kycDocumentId"].toString() == item["kycDocumentId"]?.toString()?.toDoubleOrNull()?.toInt().toString() }
                ?: throw ApiError("No such document")
            val imageId = item["imageId"]?.toString()?.toDoubleOrNull()?.toInt() ?: throw ApiError("Upload the image first")
            record += mapOf("imageId" to imageId, "imageUrl" to "/kyc/$imageId.jpg", "status" to "PENDING", "kycRequestImageVerifyId" to nextId++)
        }
        return Answer(null)
    }

    /** {records, total, size, current} of the page that pageIndex (from 1) and pageSize ask for. */
    private fun page(rows: List<Any?>, c: Call): Obj {
        val size = c.str("pageSize").toDoubleOrNull()?.toInt()?.takeIf { it > 0 } ?: 10
        val current = c.str("pageIndex").toDoubleOrNull()?.toInt()?.takeIf { it > 0 } ?: 1
        return mutableMapOf("records" to rows.drop((current - 1) * size).take(size), "total" to rows.size, "size" to size, "current" to current)
    }

    /**
     * The row of [rows] whose [key], a whole number written out, is what [id] gives written out (an id parameter is
     * compared as sent), or an ApiError with [missing]. [id] is read only when there is a row to compare.
     */
    private fun withId(rows: List<Obj>, missing: String, key: String = "id", id: () -> Any?): Obj =
        rows.find { int(it[key]).toString() == id()?.toString() } ?: throw ApiError(missing)

    private fun envelope(success: Boolean, code: Int, message: String?, data: Any?): Obj = mutableMapOf(
        "success" to success, "code" to code, "message" to message, "data" to data, "exAction" to null, "exActionData" to null)

    companion object {
        const val PREFIX = "/player-service/"
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS Z"

        /** A time in the app's date format, e.g. "2025-06-01T09:30:00.000 +0700". */
        fun now(millis: Long = System.currentTimeMillis()): String = SimpleDateFormat(DATE_FORMAT, Locale.US).format(Date(millis))

        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer().start(args.firstOrNull()?.toInt() ?: 8080)
            println("Backend stand-in at ${server.url}${PREFIX} (player ${server.players.keys.firstOrNull()}); Ctrl-C stops it")
        }
    }
}

// --- JSON helpers: the seed is read as maps and lists; whole numbers become Long so they print as 1, not 1.0

private fun normalize(value: Any?): Any? = when (value) {
    is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key.toString() to normalize(it.value) }
    is List<*> -> value.mapTo(ArrayList()) { normalize(it) }
    is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
    else -> value
}

@Suppress("UNCHECKED_CAST")
private fun copy(o: Obj): Obj = normalize(o) as Obj

@Suppress("UNCHECKED_CAST")
internal fun obj(value: Any?): Obj = value as Obj? ?: mutableMapOf()

@Suppress("UNCHECKED_CAST")
internal fun objs(value: Any?): MutableList<Obj> = value as MutableList<Obj>? ?: mutableListOf()

internal fun num(value: Any?): Double = (value as? Number)?.toDouble() ?: value?.toString()?.toDoubleOrNull() ?: 0.0

internal fun int(value: Any?): Int = num(value).toInt()
