package com.example.ralranex.dataObject.account.referral.commission

import com.squareup.moshi.Json

/**
 * 佣金信息
 *
 * @property recordList 佣金记录列表
 * @property total 总记录数
 * @property size 每页显示条数
 * @property current 当前页
 */
data class CommissionInfo(
    @Json(name = "records")
    val recordList: List<CommissionRecord>?,
    @Json(name = "total")
    val total: Int,
    @Json(name = "size")
    val size: Int,
    @Json(name = "current")
    val current: Int
)
