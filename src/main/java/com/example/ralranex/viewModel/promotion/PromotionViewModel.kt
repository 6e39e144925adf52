/*
 * Holds a PromotionInfo list for the screen, with the list replaced in place so every holder of
 * promotionInfoList sees the new contents.
 */
package com.example.ralranex.viewModel.promotion

import androidx.lifecycle.ViewModel
import com.example.ralranex.dataObject.promotion.PromotionInfo
import com.example.ralranex.http.HttpApi
import java.util.ArrayList
import javax.inject.Inject

class PromotionViewModel @Inject constructor(
    private val repository: HttpApi
) : ViewModel() {

    val promotionInfoList: ArrayList<PromotionInfo> = arrayListOf()

    fun setPromotionInfoList(list: List<PromotionInfo>) {
        // Clearing first makes the call a full replace rather than an append.
        promotionInfoList.clear()
        promotionInfoList.addAll(list)
    }

}
