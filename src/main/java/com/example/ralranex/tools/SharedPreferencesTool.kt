/*
 * Keeps login, account and once-per-day ad data in the single private preferences file "DATA",
 * which every getter and setter here opens by name. The login token is also mirrored in the shared
 * AUTHORIZATION_TOKEN value with a "Bearer " prefix, and isLoggedIn depends on that mirror through
 * getTokenSP. The shown-ad list is stored as a JSON array of Ints together with a day string.
 * getHadShownAdList returns the list only for the stored day and otherwise resets both keys, while
 * saveHadShownAdList appends to it.
 */
package com.example.ralranex.tools

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object SharedPreferencesTool {
    private const val TOKEN_KEY = "TOKEN"
    private const val SHOULD_REMEMBER_ACCOUNT = "SHOULD_REMEMBER_ACCOUNT"
    private const val ACCOUNT = "ACCOUNT"
    private const val REMEMBERED_ACCOUNT = "REMEMBERED_ACCOUNT"
    private const val FULL_NAME = "FULL_NAME"
    private const val PREFERENCES_NAME_DATA = "DATA"
    private const val ONCE_PER_DAY_AD_SAVE_DATE = "ONCE_PER_DAY_AD_SAVE_DATE"
    private const val ONCE_PER_DAY_AD_LIST = "ONCE_PER_DAY_AD_LIST"


    //取得及儲存token
    fun saveTokenSP(context: Context, value: String) {
        // 如果沒有token需要使值為空值
        AUTHORIZATION_TOKEN = if (TextUtils.isEmpty(value)) ""
        else "Bearer $value"
        // Storage keeps the raw token without the prefix, and getTokenSP adds "Bearer " when it
        // rebuilds the cache; an empty value leaves both the cache and the stored token empty, so
        // isLoggedIn then returns false.
        saveSharedPreferences(context, TOKEN_KEY, value)
    }

    fun getTokenSP(context: Context, defaultValue: String = ""): String {
        // Storage is read only while the cache is empty, so a stored "abc" returns "Bearer abc"
        // and later calls skip the preferences read.
        if (TextUtils.isEmpty(AUTHORIZATION_TOKEN)) {
            val token = getSharedPreferences(context, TOKEN_KEY, defaultValue)
            AUTHORIZATION_TOKEN = if (TextUtils.isEmpty(token)) ""
            else "Bearer $token"
        }
        return AUTHORIZATION_TOKEN
    }


    fun isLoggedIn(context: Context): Boolean {
        // True whenever either the cached value or the stored token is non-empty.
        return getTokenSP(context).isNotEmpty()
    }

    fun saveShouldRememberAccount(context: Context, value: Boolean) {
        // Booleans are written through their own editor because saveSharedPreferences handles
        // strings only.
        val sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME_DATA, Context.MODE_PRIVATE)
        sharedPreferences.edit().putBoolean(SHOULD_REMEMBER_ACCOUNT, value).apply()
    }

    fun getShouldRememberAccount(context: Context, defaultValue: Boolean): Boolean {
        val sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME_DATA, Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(SHOULD_REMEMBER_ACCOUNT, defaultValue)
    }

    fun saveAccountSP(context: Context, value: String) {
        saveSharedPreferences(context, ACCOUNT, value)
    }

    fun getAccountSP(context: Context, defaultValue: String): String {
        return getSharedPreferences(context, ACCOUNT, defaultValue)
    }

    fun saveRememberedAccount(context: Context, value: String) {
        saveSharedPreferences(context, REMEMBERED_ACCOUNT, value)
    }

    fun getRememberedAccount(context: Context, defaultValue: String): String {
        return getSharedPreferences(context, REMEMBERED_ACCOUNT, defaultValue)
    }

    fun saveFullNameSP(context: Context, value: String) {
        saveSharedPreferences(context, FULL_NAME, value)
    }

    fun getFullNameSP(context: Context, defaultValue: String): String {
        return getSharedPreferences(context, FULL_NAME, defaultValue)
    }

    fun saveHadShownAdList(context: Context, today: String, list: List<Int>) {
        // New ids are appended without removing duplicates, so a stored [1,2] plus [2,3] becomes
        // [1,2,2,3].
        val oldHadShownAdList = getSharedPreferences(context, ONCE_PER_DAY_AD_LIST, "")
        val hadShownAdList: ArrayList<Int> = if (oldHadShownAdList.isEmpty()) ArrayList()
        else Gson().fromJson(oldHadShownAdList, object : TypeToken<ArrayList<Int>>() {}.type)
        hadShownAdList.addAll(list)
        // Writing the date marks the merged list as belonging to today, so getHadShownAdList with
        // the same string returns it.
        saveSharedPreferences(context, ONCE_PER_DAY_AD_SAVE_DATE, today)
        val newHadShownAdString = Gson().toJson(hadShownAdList)
        saveSharedPreferences(context, ONCE_PER_DAY_AD_LIST, newHadShownAdString)
    }

    fun getHadShownAdList(context: Context, today: String): List<Int> {
        val sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME_DATA, Context.MODE_PRIVATE)
        val adSaveDate = getSharedPreferences(context, ONCE_PER_DAY_AD_SAVE_DATE, "")
        // Plain string equality, so callers must pass the day in the same format each time.
        return if (adSaveDate == today) {
            val stringValue = getSharedPreferences(context, ONCE_PER_DAY_AD_LIST, "")
            val list: List<Int> =
                if (stringValue.isEmpty()) ArrayList()
                else Gson().fromJson(stringValue, object : TypeToken<List<Int>>() {}.type)
            list
        } else {
            // For a new day both keys are cleared and today is written back, so the next save for
            // today starts from an empty list; a stored date "A" with today "B" returns an empty
            // list and leaves "B" stored.
            sharedPreferences.edit().remove(ONCE_PER_DAY_AD_SAVE_DATE).apply()
            sharedPreferences.edit().remove(ONCE_PER_DAY_AD_LIST).apply()
            saveSharedPreferences(context, ONCE_PER_DAY_AD_SAVE_DATE, today)
            ArrayList()
        }
    }

    fun saveSharedPreferences(context: Context, key: String, value: String) {
        val sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME_DATA, Context.MODE_PRIVATE)
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun getSharedPreferences(context: Context, key: String, defaultValue: String): String {
        // The string template turns the platform's nullable getString result into a non-null
        // String.
        return "${context.getSharedPreferences(PREFERENCES_NAME_DATA, Context.MODE_PRIVATE).getString(key, defaultValue)}"
    }
}
