/*
 * Backs the screens shown for an exAction. It builds one localized denied-IP-access entry per
 * requested language, exposes the mobile logo URL from the environment config, and reformats a
 * maintenance date string for display. The entry list lives in the view model and is rebuilt from
 * scratch each time it is set.
 */
package com.example.ralranex.viewModel

import android.content.Context
import android.content.res.Configuration

import androidx.lifecycle.ViewModel

import com.example.ralranex.R
import com.example.ralranex.dataObject.DenyAccessIpData
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.tools.EnvConfigManager

import java.util.Locale

import javax.inject.Inject

class ExActionViewModel @Inject constructor(
    private val envConfigManager: EnvConfigManager
) : ViewModel() {

    /**
     * Filled only by setDenyAccessIpDataList, which replaces its whole contents on each call.
     */
    val denyAccessIpList = arrayListOf<DenyAccessIpData>()

    val logoImageUrl get() = envConfigManager.envConfig?.display?.mobileLogoImageUrl

    /**
     * Entries follow the order of languageList, and duplicate languages give duplicate entries. An
     * empty list leaves no entries at all.
     */
    fun setDenyAccessIpDataList(context: Context, languageList: List<String>) {
        denyAccessIpList.clear()

        for (language in languageList) {
            denyAccessIpList.add(
                DenyAccessIpData(
                    getStringInLocale(context, R.string.deny_ip_access_title, Locale(language)),
                    getStringInLocale(context, R.string.deny_ip_access_desc, Locale(language)),
                    getResourceIdByName(context, "ic_flag_$language", "drawable")
                )
            )
        }
    }

    /**
     * getIdentifier returns 0 when no matching resource exists. So a language without an
     * ic_flag_<language> drawable gets an id of 0.
     */
    private fun getResourceIdByName(context: Context, resourceName: String, resourceType: String): Int {
        return context.resources.getIdentifier(resourceName, resourceType, context.packageName)
    }

    /**
     * The configuration is copied so the caller's context keeps its own locale. A new localized
     * context is created on every call.
     */
    private fun getStringInLocale(context: Context, resId: Int, locale: Locale): String {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)

        val localizedContext = context.createConfigurationContext(configuration)
        return localizedContext.resources.getString(resId)
    }

    /**
     * Passes two patterns and the raw value to DateHelper. Any exception thrown while formatting
     * gives an empty string instead.
     */
    fun convertToDateTime(maintenanceDate: String?): String {
        try {
            return DateHelper.getInstance().format(
                "yyyy-MM-dd'T'HH:mm:ss.SSS Z",
                "yyyy-MM-dd HH:mm 'GMT'xxx",
                maintenanceDate)
        } catch (e: Exception) {
            return "";
        }
    }
}
