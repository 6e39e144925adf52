/*
 * Integer codes carried in Resource.code; CONNECT_LOADING and NETWORK_UNSTABLE are set by
 * Resource's own loading and networkUnstable factories.
 */
package com.example.ralranex.http.status

class ConnectStatus {
    companion object {
        const val CONNECT_SUCCESS = 200 //返回后台数据成功 （数据是否正确只能判断code）
        const val CONNECT_LOADING = 9999 //加载中
        const val NETWORK_UNSTABLE = 99999 //返回网络不稳定
        const val DATA_EXCEPTION = 500 //返回数据异常（防止后台一些报错漏掉）
        const val HAD_BE_LOGOUT_EXCEPTION = 900 //已被登出
    }
}
