/*
 * Declares the backend endpoints as a Retrofit interface, with one suspend method per relative
 * path; each path is resolved against the base URL set on the builder in HttpClient. Calls that
 * need input take a prebuilt RequestBody, which callers can make from a string map with the
 * Map.toRequestBody extension, while the multipart uploads take MultipartBody.Part values. Every
 * method returns a Retrofit Response around BaseResponse, so an HTTP error status arrives as a
 * value whose error body the HttpClient helpers decode, while a network failure is thrown from the
 * suspend call. The instance comes from HttpClient.retrofitService, whose client adds the shared
 * headers to every request.
 */
package com.example.ralranex.http

import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.GetVerificationCodeInfo
import com.example.ralranex.dataObject.account.EnvInfoMenu
import com.example.ralranex.dataObject.account.FAQInfo
import com.example.ralranex.dataObject.account.PlayerBalance
import com.example.ralranex.dataObject.account.PlayerInfo
import com.example.ralranex.dataObject.account.SocialMediaInfo
import com.example.ralranex.dataObject.account.UnreadNotification
import com.example.ralranex.dataObject.account.bet.RecordInfo
import com.example.ralranex.dataObject.account.changePassword.ChangePasswordFieldCategory
import com.example.ralranex.dataObject.account.kyc.KycRecord
import com.example.ralranex.dataObject.account.notification.NotificationInfo
import com.example.ralranex.dataObject.account.notification.NotificationReply
import com.example.ralranex.dataObject.account.profile.ProfileFieldCategory
import com.example.ralranex.dataObject.account.rebate.ExplanationInfo
import com.example.ralranex.dataObject.account.rebate.RebateInfo
import com.example.ralranex.dataObject.account.referral.ReferralInfo
import com.example.ralranex.dataObject.account.referral.bonus.ReferralBonusInfo
import com.example.ralranex.dataObject.account.referral.commission.CommissionInfo
import com.example.ralranex.dataObject.account.transaction.TransactionRecordType
import com.example.ralranex.dataObject.envConfig.EnvConfig
import com.example.ralranex.dataObject.financialAccount.Bank
import com.example.ralranex.dataObject.financialAccount.FinancialAccount
import com.example.ralranex.dataObject.home.AgentFloatingMenuData
import com.example.ralranex.dataObject.home.Banner
import com.example.ralranex.dataObject.home.EnvelopeInfoData
import com.example.ralranex.dataObject.home.GameChannelRecord
import com.example.ralranex.dataObject.home.GameType
import com.example.ralranex.dataObject.home.GamesInGameChannel
import com.example.ralranex.dataObject.home.GamesInGameChannelGroup
import com.example.ralranex.dataObject.home.LotteryDrawResultData
import com.example.ralranex.dataObject.home.LotteryDrawResultHistoryData
import com.example.ralranex.dataObject.home.MarqueeInfo
import com.example.ralranex.dataObject.home.ReceiveRedEnvelopesData
import com.example.ralranex.dataObject.home.ln.LNRanking
import com.example.ralranex.dataObject.home.ln.LNSetting
import com.example.ralranex.dataObject.login.LoginFieldCategory
import com.example.ralranex.dataObject.login.LoginResponse
import com.example.ralranex.dataObject.payment.DepositBank
import com.example.ralranex.dataObject.payment.P2PTransferExchangeRate
import com.example.ralranex.dataObject.payment.deposit.DepositResult
import com.example.ralranex.dataObject.payment.deposit.PaymentMethod
import com.example.ralranex.dataObject.payment.withdrawal.WithdrawalBindingType
import com.example.ralranex.dataObject.promoAllowed.Campaign
import com.example.ralranex.dataObject.promotion.Category
import com.example.ralranex.dataObject.promotion.MaxApplyAmount
import com.example.ralranex.dataObject.promotion.PromotionDetail
import com.example.ralranex.dataObject.promotion.PromotionInfo
import com.example.ralranex.dataObject.vip.VIPBonusStatus
import com.example.ralranex.dataObject.vip.VIPInfo

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit builds the implementation at runtime from these annotations, so each method's verb,
 * path and parameter annotations are the whole request definition, and adding an endpoint needs
 * only a new annotated signature here.
 */
interface HttpApi {

    /*
    * 忘记密码栏位
    * */
    @POST("env_info/forget_pwd_pageV2")
    suspend fun postEnvInfoForgetPwdPageV2(): Response<BaseResponse<List<LoginFieldCategory>>>

    /**
     * 登入
     */
    @GET("s/login")
    suspend fun doLogin(): Response<BaseResponse<LoginResponse>>

    /**
     * The payload is declared as Any, so the converter decodes it into plain maps, lists or
     * primitives rather than a model class, and callers that need it must cast it; the other
     * Any-typed calls below behave the same way.
     */
    @POST("s/change-passwordV2")
    suspend fun doChangePassword(
        @Body body: RequestBody
    ): Response<BaseResponse<Any>>

    /**
     * Same untyped result as the change-password call, but the path sits under register/ instead
     * of s/.
     */
    @POST("register/forget-passwordV2")
    suspend fun doForgetPassword(
        @Body body: RequestBody
    ): Response<BaseResponse<Any>>


    /**
     * Returns one Campaign; fetchAllowGameByPlayerWallet below decodes the same type from a
     * different path, so the path, not the type, tells the two results apart.
     */
    @POST("allowGame/byCampaign")
    suspend fun doByCampaign(
        @Body body: RequestBody
    ): Response<BaseResponse<Campaign>>

    /**
     * Sends no body and gets the field layout back as a list of ChangePasswordFieldCategory, a
     * different type from the LoginFieldCategory list used by the forget-password and registration
     * pages.
     */
    @POST("env_info/change_pwd_pageV2")
    suspend fun doEnvInfoChangePwdPage(): Response<BaseResponse<List<ChangePasswordFieldCategory>>>

    /**
     * When a POST declares no body parameter, Retrofit sends an empty request body, so this and
     * the other no-argument POSTs carry nothing beyond the URL and the interceptor's headers.
     */
    @POST("contactUs/list")
    suspend fun doContactUsList(): Response<BaseResponse<List<SocialMediaInfo>>>

    /**
     * An empty list decodes as a valid result; a failed call shows up in the Response status
     * instead.
     */
    @POST("marquee/list")
    suspend fun doMarqueeList(): Response<BaseResponse<List<MarqueeInfo>>>

    /**
     * Built the same way as the do-prefixed calls despite the fetch prefix: a no-body POST
     * decoding a list.
     */
    @POST("env_info/floating-menu")
    suspend fun fetchFloatingMenu(): Response<BaseResponse<List<AgentFloatingMenuData>>>

    /**
     * Both this and the popup variant below decode to List<Banner>, so the same model serves both
     * paths.
     */
    @POST("banner/list")
    suspend fun doBannerList(
        @Body body: RequestBody
    ): Response<BaseResponse<List<Banner>>>

    /**
     * Differs from doBannerList only by path.
     */
    @POST("banner/list/popup")
    suspend fun doBannerListPopup(
        @Body body: RequestBody
    ): Response<BaseResponse<List<Banner>>>
    /**
     * Uses the fully qualified account.PromotionInfo because the imported PromotionInfo is the
     * promotion package type returned by doCampaignList; the two share a simple name and must not
     * be swapped.
     */
    @POST("s/promoWallets")
    suspend fun doPromoWallets(): Response<BaseResponse<List<com.example.ralranex.dataObject.account.PromotionInfo>>>

    /**
     * Game types need no input; doGameList below takes a body and returns a single object instead
     * of a list.
     */
    @POST("game-type/list")
    suspend fun doGameTypeList(): Response<BaseResponse<List<GameType>>>

    /**
     * The result is one GamesInGameChannel object, unlike the grouped variant doGameGroupList,
     * which returns a list of groups.
     */
    @POST("game/list")
    suspend fun doGameList(
        @Body body: RequestBody
    ): Response<BaseResponse<GamesInGameChannel>>

    /**
     * Returns a single EnvConfig object rather than a list.
     */
    @POST("env_info/main_page")
    suspend fun doEnvInfoMainPage(): Response<BaseResponse<EnvConfig>>

    /**
     * doRegisterCheck and the three doRegisterCheckBind calls share this register/ prefix and the
     * same untyped Any result.
     */
    @POST("register/doRegisterV2")
    suspend fun doRegister(
        @Body body: RequestBody
    ): Response<BaseResponse<Any>>

    /**
     * Decodes to the same LoginFieldCategory list type as the forget-password field call, but this
     * one posts a body.
     */
    @POST("env_info/reg_pageV2")
    suspend fun postRegPageV2(
        @Body body: RequestBody
    ): Response<BaseResponse<List<LoginFieldCategory>>>

    /**
     * Categories come back as a list with no input; the campaign list below is fetched separately,
     * also without a body.
     */
    @POST("campaign/categories")
    suspend fun doCampaignCategories(): Response<BaseResponse<List<Category>>>

    /**
     * Returns the imported promotion.PromotionInfo, not the account type used by doPromoWallets.
     */
    @POST("campaign/list")
    suspend fun doCampaignList(): Response<BaseResponse<List<PromotionInfo>>>

    /**
     * Returns a single PromotionDetail for whatever campaign the body identifies.
     */
    @POST("campaign/detail")
    suspend fun doCampaignDetail(
        @Body body: RequestBody
    ): Response<BaseResponse<PromotionDetail>>

    /*
    * 获取验证码邮箱
    * */
    @POST("verify/getmailVerifyCode")
    suspend fun getMailVerificationCode(
        @Body body: RequestBody
    ): Response<BaseResponse<GetVerificationCodeInfo>>

    /*
    * 获取验证码手机号
    * */
    @POST("verify/getphoneVerifyCode")
    suspend fun getPhoneVerificationCode(
        @Body body: RequestBody
    ): Response<BaseResponse<GetVerificationCodeInfo>>

    /**
     * With an Any result, callers judge the outcome from the HTTP status and the BaseResponse
     * wrapper fields.
     */
    @POST("register/doRegisterCheck")
    suspend fun doRegisterCheck(
        @Body body: RequestBody
    ): Response<BaseResponse<Any>>

    /*
    * 要求-领取优惠
    * */
    @POST("s/campaign/apply")
    suspend fun doCampaignApply(
        @Body body: RequestBody
    ): Response<BaseResponse<Any>>

    /*
    * 要求-取得最大申请金额
    * */
    @POST("s/campaign/getMaxApplyAmount")
    suspend fun doCampaignGetMaxApplyAmount(
        @Body body: RequestBody
    ): Response<BaseResponse<MaxApplyAmount>>

    /*
    * 取得用户余额
    * */
    @POST("s/balance")
    suspend fun postBalance(): Response<BaseResponse<PlayerBalance>>

    /**
     * With no body, the request carries only the URL and the interceptor's headers, including
     * Authorization.
     */
    @POST("s/player-info")
    suspend fun postPlayerInfo(): Response<BaseResponse<PlayerInfo>>

    /*
    * 存款-查询最近一次提交的存款申请单
    * */
    @POST("s/deposit-request/pending")
    suspend fun postDepositRequestPending(
        @Body body: RequestBody
    ): Response<BaseResponse<DepositResult>>

    /**
     * Shares the env_info/ prefix with the page-field and main-page calls.
     */
    @POST("env_info/menu")
    suspend fun doEnvInfoMenu(): Response<BaseResponse<List<EnvInfoMenu>>>

    /**
     * Same Campaign result type as doByCampaign.
     */
    @POST("allowGame/byPlayerWallet")
    suspend fun fetchAllowGameByPlayerWallet(
        @Body body: RequestBody
    ): Response<BaseResponse<Campaign>>

    /**
     * No body; returns the full list of PaymentMethod entries.
     */
    @POST("s/paymentMethods")
    suspend fun doPaymentMethods(): Response<BaseResponse<List<PaymentMethod>>>

    /**
     * Returns a list of DepositBank for the selection the caller puts in the body.
     */
    @POST("s/deposit/account/list")
    suspend fun postDepositAccountList(
        @Body body: RequestBody
    ): Response<BaseResponse<List<DepositBank>>>

    /**
     * Hits bindingAccounts without the s/ prefix; postBindingAccounts below hits
     * s/bindingAccounts, and both decode to List<FinancialAccount>.
     */
    @POST("bindingAccounts")
    suspend fun fetchFinancialAccountList(): Response<BaseResponse<List<FinancialAccount>>>

    /**
     * Bank list with no input.
     */
    @POST("bank")
    suspend fun doBank(): Response<BaseResponse<List<Bank>>>

    /**
     * The s/ counterpart of fetchFinancialAccountList, with the same result type.
     */
    @POST("s/bindingAccounts")
    suspend fun postBindingAccounts(): Response<BaseResponse<List<FinancialAccount>>>

    /*
    * 上传存款凭证
    * */
    @Multipart
    @POST("s/upload-deposit-info")
    suspend fun postUploadDepositInfo(
        @Part file: MultipartBody.Part?,
        @Part userRemarks: MultipartBody.Part
    ): Response<BaseResponse<Int>>

    /*
    * 上传存款凭证
    * */
    @Multipart
    @POST("s/upload-deposit-info")
    suspend fun postUploadDepositInfo(
        @Part file: MultipartBody.Part?,
        @Part depositRequestNo: MultipartBody.Part,
        @Part userRemarks: MultipartBody.Part
    ): Response<BaseResponse<Int>>

    /*
    * 建立存款申请单
    * */
    @POST("s/deposit")
    suspend fun postDeposit(
        @Body body: RequestBody
    ): Response<BaseResponse<DepositResult>>

    /*
    * 获取外接游戏
    * */
    @POST("s/member/game/gameUrl")
    suspend fun doGameUrl(
        @Body body: RequestBody
    ): Response<BaseResponse<String>>

    /*
    * 取得交易纪录
    * */
    @POST("s/transactionRecords")
    suspend fun doTransactionRecords(
        @Body body: RequestBody
    ): Response<BaseResponse<com.example.ralranex.dataObject.account.transaction.RecordInfo>>

    /*
    * 提款
    * */
    @POST("s/withdraw")
    suspend fun doWithdraw(
        @Body body: RequestBody
    ): Response<BaseResponse<Any>>

    /*
    * 提款载具类型
    * */
    @POST("s/withdrawBindingTypes")
    suspend fun postWithdrawBindingTypes(): Response<BaseResponse<List<WithdrawalBindingType>>>

    /*
    * 所有交易纪录类型
    * */
    @POST("common/transactionRecodType")
    suspend fun doCommonTransactionRecordType(): Response<BaseResponse<List<TransactionRecordType>>>

    /**
     * Grouped counterpart of doGameList: a list of GamesInGameChannelGroup.
     */
    @POST("game/group/list")
    suspend fun doGameGroupList(
        @Body body: RequestBody
    ): Response<BaseResponse<List<GamesInGameChannelGroup>>>

    /**
     * Returns a single UnreadNotification summary rather than a list.
     */
    @POST("s/notification/unread")
    suspend fun doNotificationUnread(): Response<BaseResponse<UnreadNotification>>

    /**
     * Marks messages read from the body; the result is untyped.
     */
    @POST("s/notification/read")
    suspend fun doNotificationRead(@Body body: RequestBody): Response<BaseResponse<Any>>

    /**
     * Decodes to the same NotificationInfo type as doNotificationList below, but takes no body.
     */
    @POST("announcement/list")
    suspend fun doAnnouncementList(): Response<BaseResponse<NotificationInfo>>

    /**
     * Takes a body, unlike the announcement call above, and returns the same NotificationInfo
     * type.
     */
    @POST("s/notification/list")
    suspend fun doNotificationList(
        @Body body: RequestBody
    ): Response<BaseResponse<NotificationInfo>>

    /**
     * FAQ entries as a list, with no input.
     */
    @POST("faq")
    suspend fun doFAQ(): Response<BaseResponse<List<FAQInfo>>>

    /**
     * Posting a reply returns a list of NotificationReply, the same type getNotificationSubMsg
     * returns.
     */
    @POST("s/notification/reply")
    suspend fun replyNotification(
        @Body body: RequestBody
    ): Response<BaseResponse<List<NotificationReply>>>

    /**
     * Single-line signature but the same shape as replyNotification: a body in and a
     * NotificationReply list out.
     */
    @POST("s/notification/subMsg")
    suspend fun getNotificationSubMsg(@Body body: RequestBody): Response<BaseResponse<List<NotificationReply>>>

    /**
     * Returns one ExplanationInfo object with no input.
     */
    @POST("rebate/description/info")
    suspend fun fetchRebateExplanation(): Response<BaseResponse<ExplanationInfo>>

    /**
     * Returns one RebateInfo object for the body's query rather than a bare list.
     */
    @POST("s/rebateHistory/list")
    suspend fun doRebateHistoryList(
        @Body body: RequestBody
    ): Response<BaseResponse<RebateInfo>>


    /**
     * Rebate claim with an untyped result.
     */
    @POST("s/rebateHistory/rebateReceive")
    suspend fun doRebateHistoryRebateReceive(
        @Body body: RequestBody
    ): Response<BaseResponse<Any>>


    /**
     * Returns one P2PTransferExchangeRate for the body's parameters.
     */
    @POST("s/transfer-request/getExchangeRate")
    suspend fun postTransferRequestGetExchangeRate(
        @Body body: RequestBody
    ): Response<BaseResponse<P2PTransferExchangeRate>>

    /**
     * VIP info sits outside the s/ prefix, unlike the bonus status and apply calls below.
     */
    @POST("vip")
    suspend fun doVip(): Response<BaseResponse<VIPInfo>>

    /**
     * Bonus status as a single VIPBonusStatus, with no body.
     */
    @POST("s/vip/bonusStatus")
    suspend fun doVipBonusStatus(): Response<BaseResponse<VIPBonusStatus>>

    /**
     * Bonus application with an untyped result.
     */
    @POST("s/vip/bonus/apply")
    suspend fun doVipBonusApply(
        @Body body: RequestBody
    ): Response<BaseResponse<Any>>

    /**
     * RecordInfo here is the imported bet.RecordInfo; doTransactionRecords above names
     * transaction.RecordInfo in full, a different type with the same simple name.
     */
    @POST("s/gamesReport/list")
    suspend fun doGamesReportList(
        @Body body: RequestBody
    ): Response<BaseResponse<RecordInfo>>

    /**
     * Same bet.RecordInfo result as the list call, from the summary path.
     */
    @POST("s/gamesReport/summary")
    suspend fun doGamesReportSummary(
        @Body body: RequestBody
    ): Response<BaseResponse<RecordInfo>>

    /**
     * Also decodes to bet.RecordInfo.
     */
    @POST("s/betRecords/list")
    suspend fun doBetRecordsList(
        @Body body: RequestBody
    ): Response<BaseResponse<RecordInfo>>

    /*
    * 新增绑定账号
    * */
    @POST("s/player-binding-account/create")
    suspend fun postPlayerBindingAccountCreate(
        @Body body: RequestBody
    ): Response<BaseResponse<Any>>

    /*
    * 设为默认绑定账号
    * */
    @POST("s/player-binding-account/default")
    suspend fun postPlayerBindingAccountDefault(
        @Body body: RequestBody
    ): Response<BaseResponse<Any>>

    /*
    * 删除绑定账号
    * */
    @POST("s/player-binding-account/delete")
    suspend fun postPlayerBindingAccountDelete(
        @Body body: RequestBody
    ): Response<BaseResponse<Any>>

    /*
    * 取得个人资料栏位
    * */
    @POST("s/info_pageV2")
    suspend fun doInfoPage(): Response<BaseResponse<ProfileFieldCategory>>

    /*
    * 修改个人资料
    * */
    @POST("s/modify")
    suspend fun doModify(
        @Body body: RequestBody
    ): Response<BaseResponse<Any>>

    /**
     * This call and the next two differ only in path, each posting a body and returning Any.
     */
    @POST("register/doRegisterCheckBindBank")
    suspend fun doRegisterCheckBindBank(
        @Body body: RequestBody
    ): Response<BaseResponse<Any>>

    /**
     * The path contains the literal E-Wallet with a hyphen, which must match the server route
     * exactly.
     */
    @POST("register/doRegisterCheckBindE-Wallet")
    suspend fun doRegisterCheckBindEWallet(
        @Body body: RequestBody
    ): Response<BaseResponse<Any>>

    /**
     * Third bind-check variant, identical in shape to the bank and e-wallet ones.
     */
    @POST("register/doRegisterCheckBindCrypto")
    suspend fun doRegisterCheckBindCrypto(
        @Body body: RequestBody
    ): Response<BaseResponse<Any>>

    /*
    * 取得推荐资讯
    * */
    @POST("s/referral/info")
    suspend fun fetchReferralInfo(): Response<BaseResponse<ReferralInfo>>


    /*
    * 上传头像
    * */
    @POST("s/avatar/modify")
    suspend fun modifyAvatar(
        @Body body: RequestBody
    ): Response<BaseResponse<Any>>

    /*
    * 取得转介奖励报表
    * */
    @POST("s/referral/report/bonus")
    suspend fun fetchReferralBonus(
        @Body body: RequestBody
    ): Response<BaseResponse<ReferralBonusInfo>>

    /*
    * 取得推荐佣金报表
    * */
    @POST("s/referral/report/commission")
    suspend fun fetchReferralCommission(
        @Body body: RequestBody
    ): Response<BaseResponse<CommissionInfo>>

    /*
    * 设置-取得ln基本资讯
    * */
    @POST("ln/setting")
    suspend fun fetchLNSetting(): Response<BaseResponse<LNSetting>>

    /*
    * 取得ln排行
    * */
    @POST("ln/ranking")
    suspend fun fetchLNRanking(): Response<BaseResponse<LNRanking>>

    /*
    * 开奖公告
    * */
    @POST("ln/gameLatestList")
    suspend fun fetchGameLatestList(): Response<BaseResponse<List<LotteryDrawResultData>>>

    /*
    * 开奖公告
    * */
    @POST("ln/gameLatestOne")
    suspend fun fetchGameLatestOne(): Response<BaseResponse<LotteryDrawResultData>>

    /*
    * 开奖记录
    * */
    @POST("ln/gameResults")
    suspend fun fetchGameResults(
        @Body body: RequestBody
    ): Response<BaseResponse<LotteryDrawResultHistoryData>>

    /**
     * Returns List<GameChannelRecord>, a different type from the one game/list returns.
     */
    @POST("ln/game/list")
    suspend fun fetchGameList(@Body body: RequestBody): Response<BaseResponse<List<GameChannelRecord>>>


    /*
    * 游戏红包抢夺
    * */
    @POST("getRedEnvelopeInfo")
    suspend fun getRedEnvelopeInfo(): Response<BaseResponse<EnvelopeInfoData>>

    /*
    * 游戏红包领取
    * */
    @POST("receiveRedEnvelopes")
    suspend fun receiveRedEnvelopes(): Response<BaseResponse<ReceiveRedEnvelopesData>>

    /*
    * KYC
    * */
    @POST("kyc")
    suspend fun fetchKycRecord(
        @Body body: RequestBody
    ): Response<BaseResponse<KycRecord>>

    /*
    * 上传kyc资料
    * */
    @POST("kyc/sendVerify")
    suspend fun sendKycVerify(
        @Body body: RequestBody
    ): Response<BaseResponse<Any>>

    /*
    * 上传kyc档案
    * */
    @Multipart
    @POST("kyc/uploadImage")
    suspend fun upLoadKycImage(
        @Part file: MultipartBody.Part?
    ): Response<BaseResponse<Int>>
}
