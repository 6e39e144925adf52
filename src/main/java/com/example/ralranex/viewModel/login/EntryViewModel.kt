/*
 * Loads the registration page's field categories from the HTTP API and returns them as LiveData
 * after regrouping each category's fields in place. fetchRegPageV2 first emits Loading and then
 * posts an empty form body. On success it passes the returned list through organizeGroupFields
 * before emitting Success, so observers receive the regrouped objects. A non-successful response
 * becomes an Error built from the parsed error body, and a thrown exception becomes APIException.
 */
package com.example.ralranex.viewModel.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.login.LoginFieldCategory
import com.example.ralranex.dataObject.login.field.LoginField
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.http.toRequestBody
import com.example.ralranex.tools.EnvConfigManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody

@HiltViewModel
class EntryViewModel @Inject constructor(
    private val repository: HttpApi,
    private val envConfigManager: EnvConfigManager
) : ViewModel() {
    /**
     * This getter is recomputed on every access rather than cached, and it is null whenever the
     * config or its display section is null.
     */
    val logoImageUrl: String? get() {
        return envConfigManager.envConfig?.display?.mobileLogoImageUrl
    }

    /**
     * The fields and their categories are changed in place. Fields with an empty tabGroupList go
     * into fieldMap by key. A grouped field is appended to the groupFieldList of every earlier
     * entry whose key is in its tabGroupList. Example: A (no groups), then B with tabGroupList
     * [A], gives A.groupFieldList = [B] and a category list of [A]. A parent that appears after
     * its child in the list is not found.
     */
    private fun organizeGroupFields(fieldCategoryList: List<LoginFieldCategory>?) {
        fieldCategoryList?.let { categoryList ->
            categoryList.forEach { category ->
                val fieldMap = mutableMapOf<String, LoginField>()
                category.fieldList?.let { fieldList ->
                    fieldList.forEach { field ->
                        // 給field一個countryCodeList

                        category.countryCodeList?.forEach {
                            // Each code is wrapped in parentheses, so "886" becomes "(886)".
                            field.countryCodeList.add("($it)")
                        }
                        // 將category的countryCodeList給subFields
                        field.subItems?.forEach {
                            // Sub items receive the parent field's already wrapped codes.
                            it.countryCodeList.addAll(field.countryCodeList)
                        }
                        // 開始歸類
                        if (field.tabGroupList.isEmpty()) {
                            // 如果沒有匯總欄位，直接by key加進去
                            fieldMap[field.key] = field
                        } else {
                            var isGroupKeyExist = false
                            // 屬於某一個匯總分類的欄位，記錄下來
                            field.tabGroupList.forEach { parentKey ->
                                if (fieldMap.containsKey(parentKey)) {
                                    // A field whose tabGroupList names several keys already in the
                                    // map joins every one of those groups.
                                    fieldMap[parentKey]!!.groupFieldList.add(field)
                                    isGroupKeyExist = true
                                }
                            }

                            // 是匯總類但匯總類不存在於列表中，將自己列入
                            if (!isGroupKeyExist && !fieldMap.containsKey(field.key)) {
                                // The field heads its own group and lists itself first, so grouped
                                // fields that come later with its key are added after it.
                                field.groupFieldList.add(field)
                                fieldMap[field.key] = field
                            }
                        }
                    }
                }
                // The category's own list is cleared and refilled from fieldMap, which keeps
                // insertion order. Fields merged into a group are therefore no longer at top
                // level.
                val organizedList = category.fieldList as ArrayList<LoginField>
                organizedList.clear()
                organizedList.addAll(fieldMap.values.toList())
            }
        }
    }

    fun fetchRegPageV2(): LiveData<Result<List<LoginFieldCategory>?>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        try { // 要打的API
            val fields: MutableMap<String, String> = mutableMapOf()

            // 這個toRequestBody是我們本身的http.toRequestBody，而不是Okhttp3.toRequestBody
            val requestBody: RequestBody = fields.toRequestBody()

            // The body is built from an empty map, so no form parameters are sent.
            val response = repository.postRegPageV2(requestBody)
            if (response.isSuccessful && response.body() != null) {
                val data = response.body()!!.data
                organizeGroupFields(data)
                emit(Result.Success(data))
            } else {
                response.getErrorResponse()?.let {
                    emit(
                        Result.Error(
                            it.message ?: "",
                            exAction = it.exAction,
                            exActionData = it.exActionData
                        )
                    )
                } ?: run {
                    // A failure with no parseable error body still emits an Error, with an empty
                    // message.
                    emit(Result.Error<List<LoginFieldCategory>?>("", exAction = null, exActionData = null))
                }
            }
        } catch (e: Exception) {
            emit(Result.APIException(e))
        }
    }
}
