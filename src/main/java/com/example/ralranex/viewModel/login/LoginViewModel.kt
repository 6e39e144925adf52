/*
 * Holds the login screen's input state and performs the login request. The screen registers each
 * LoginField with its TextInput through addTextInput, and both checkLoginButtonEnabled and login
 * read only that map. Inputs must therefore be registered before either is called. login puts the
 * encoded credentials into the global AUTHORIZATION_TOKEN before calling doLogin, and resets it to
 * "" on each request failure. A successful login persists the token, account, full name and
 * remembered account through SharedPreferencesTool.
 */
package com.example.ralranex.viewModel.login

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.field.FieldKey
import com.example.ralranex.dataObject.login.LoginFieldCategory
import com.example.ralranex.dataObject.login.LoginResponse
import com.example.ralranex.dataObject.login.field.LoginField
import com.example.ralranex.encodeToString
import com.example.ralranex.http.HttpApi
import com.example.ralranex.http.getErrorResponse
import com.example.ralranex.tools.AUTHORIZATION_TOKEN
import com.example.ralranex.tools.SharedPreferencesTool
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: HttpApi
) : ViewModel() {
    var fieldCategory: LoginFieldCategory? = null
    /**
     * Keyed by LoginField, so adding a field again replaces its earlier TextInput.
     */
    private val fieldTextInputMap: MutableMap<LoginField, TextInput> = mutableMapOf()

    fun shouldRememberAccount(context: Context): Boolean {
        return SharedPreferencesTool.getShouldRememberAccount(context, false)
    }

    fun saveShouldRememberAccount(context: Context, shouldRemember: Boolean) {
        SharedPreferencesTool.saveShouldRememberAccount(context, shouldRemember)
    }

    fun getRememberedAccount(context: Context): String {
        // Returns "" whenever remembering is off, even if an account is still stored.
        return if (shouldRememberAccount(context)) {
            SharedPreferencesTool.getRememberedAccount(context, "")
        } else {
            ""
        }
    }

    fun addTextInput(field: LoginField, textInput: TextInput) {
        fieldTextInputMap[field] = textInput
    }

    /**
     * Returns false at the first visible field that fails, and true when the map is empty or every
     * visible field passes. The main check reads field.inputValue and field.errorMessage, not the
     * TextInput text. Hidden fields skip their sub items too.
     */
    fun checkLoginButtonEnabled(): Boolean {
        fieldTextInputMap.entries.forEach { (field, component) ->
            // 只檢查顯示中的欄位
            if (component.visibility != View.VISIBLE) {
                // This only skips to the next map entry; it does not leave the method.
                return@forEach
            }

            // 有需展示但沒有值（是必填）、有需展示但有錯誤訊息 其中一種狀況成立都不通過
            val mainInputValueAssertion =
                (field.inputValue.isEmpty() || !field.errorMessage.isNullOrEmpty())
            if (mainInputValueAssertion) {
                return false
            }

            // 後續是subField是否為必填
            field.subItems?.forEach { subField ->
                val subInputValueAssertion =
                    // 不是按鈕才需要判斷
                    // 必填但沒填、有填但有錯誤訊息
                    !subField.isButton && (subField.getInputValue().isEmpty() || !subField.errorMessage.isNullOrEmpty())
                // Button sub items are never checked. Any other sub item fails when it is empty or
                // carries an error message.
                if (subInputValueAssertion) {
                    return false
                }
            }
        }

        return true
    }

    fun login(context: Context): LiveData<Result<LoginResponse>> = liveData(Dispatchers.IO) {
        emit(Result.Loading())
        var account = ""
        var password = ""
        // Only entries whose key is ACCOUNT or PASSWORD are read. A missing one stays "", and a
        // later duplicate key overwrites an earlier one.
        fieldTextInputMap.forEach { (field, component) ->
            when (field.key) {
                FieldKey.ACCOUNT.keyName -> {
                    account = component.getText()
                }

                FieldKey.PASSWORD.keyName -> {
                    password = component.getText()
                }
            }
        }
        // 帳號密碼合併後編碼
        val authen = "$account:$password".encodeToString()
        // When encoding yields null, an Error is emitted without any request, and
        // AUTHORIZATION_TOKEN keeps its previous value.
        if (authen == null) {
            emit(Result.Error<LoginResponse>(null))
            return@liveData
        } else {
            // Set before the request. Each failure branch below clears it again, so it keeps these
            // credentials only after a successful login.
            AUTHORIZATION_TOKEN = authen
        }
        // 做登入
        try {
            val response = repository.doLogin()
            if (response.isSuccessful && response.body() != null) {
                val data = response.body()!!.data
                data?.let {
                    SharedPreferencesTool.saveTokenSP(context, it.token)
                    SharedPreferencesTool.saveAccountSP(context, it.account)
                    SharedPreferencesTool.saveFullNameSP(context, it.fullName)
                    // Written on every successful login, and "" overwrites the stored account when
                    // remembering is off.
                    SharedPreferencesTool.saveRememberedAccount(
                        context,
                        if (shouldRememberAccount(context)) it.account else ""
                    )
                    emit(
                        Result.Success(
                            it
                        )
                    )
                }
                    ?: kotlin.run {
                        // A successful response with null data is handled as an error and clears
                        // the token.
                        AUTHORIZATION_TOKEN = ""
                        emit(Result.Error<LoginResponse>(null))
                    }
            } else {
                // Reached on a non-successful status or a null body. The parsed error message
                // falls back to "".
                AUTHORIZATION_TOKEN = ""
                response.getErrorResponse()?.let {
                    emit(
                        Result.Error(
                            it.message ?: "",
                            exAction = it.exAction,
                            exActionData = it.exActionData
                        )
                    )
                } ?: run {
                    emit(Result.Error<LoginResponse>("", exAction = null, exActionData = null))
                }
            }
        } catch (e: Exception) {
            // A thrown exception also clears the token before emitting APIException.
            AUTHORIZATION_TOKEN = ""
            emit(Result.APIException(e))
        }
    }
}
