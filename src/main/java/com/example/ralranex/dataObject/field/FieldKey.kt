/*
 * Maps each form field identifier to its exact key string. SubItem compares its key against these
 * strings with plain equality to pick icons and to detect the verification-code request buttons.
 * Because matching is exact, hyphenated and mixed-case spellings must be kept exactly as written.
 */
package com.example.ralranex.dataObject.field

enum class FieldKey(val keyName: String) {
    ACCOUNT("account"),
    PASSWORD("password"),
    CONFIRM_PASSWORD("confirm-password"),
    MAIL("mail"),
    PHONE("phone"),
    MAIL_VERIFY_CODE("mailVerifyCode"),
    GET_MAIL_VERIFY_CODE("getmailVerifyCode"),
    BTN_MAIL_VERIFY_CODE("BtnmailVerifyCode"),
    PHONE_VERIFY_CODE("phoneVerifyCode"),
    GET_PHONE_VERIFY_CODE("getphoneVerifyCode"),
    BTN_PHONE_VERIFY_CODE("BtnphoneVerifyCode"),
    FULL_NAME("fullName"),
    BIRTHDAY("birthday"),
    GENDER("gender"),
    BINDING_ACCOUNT_TYPE_ID("bindingAccountTypeId"),
    WALLET_NAME("walletName"),
    ADDRESS("address"),
    ACCOUNT_NAME("accountName"),
    BANK_ID("bankId"),
    BANK_BRANCH("bankBranch"),
    ACCOUNT_NO("accountNo"),
    BIND_BANK_OBJ("bindBank"),
    BIND_CRYPTO_OBJ("bindCrypto"),
    BIND_E_WALLET_OBJ("bindEWallet"),
    NEW_PASSWORD("newpassword"),
    CONFIRM_NEW_PASSWORD("confirm-newpassword"),
    /**
     * Differs from CONFIRM_NEW_PASSWORD only in where the hyphen and capital letter fall, so the
     * two are separate keys.
     */
    CONFIRM_NEW_PASSWORD_FOR_CHANGING("confirmNew-password"),
    REFERRAL("referral"),
    PLACE_OF_BIRTH("placeOfBirth"),
    COUNTRY("country"),
    LANGUAGE("language"),
    ZIP_CODE("zipCode"),
    INVITE_CODE("inviteCode"),
    IM1("im1"),
    IM2("im2"),
    IM3("im3"),
    WEB_SIDE("webSide"),
}
