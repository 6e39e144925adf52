/*
 * Subclasses Gson's TypeToken so the generic type BaseResponse<List<BindingAccountCheckResponse>>
 * survives erasure for deserialization.
 */
package com.example.ralranex.viewModel.login

import com.example.ralranex.dataObject.BaseResponse
import com.example.ralranex.dataObject.login.BindingAccountCheckResponse
import com.google.gson.reflect.TypeToken

class RegisterBindingCheckTypeToken : TypeToken<BaseResponse<List<BindingAccountCheckResponse>>>()
