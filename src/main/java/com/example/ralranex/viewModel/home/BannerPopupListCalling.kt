/*
 * Requests the popup banner list from the repository and returns its result, sending gameTypeId
 * "0" as the request body.
 */
package com.example.ralranex.viewModel.home

import com.example.ralranex.http.toRequestBody

internal suspend fun HomeViewModel.bannerPopupListCalling() = repository.run {
    val format = linkedMapOf("gameTypeId" to "0")
    val fullInfo = format.toRequestBody()
    doBannerListPopup(fullInfo)
}
