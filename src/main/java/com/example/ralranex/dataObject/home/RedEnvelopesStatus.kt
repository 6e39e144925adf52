package com.example.ralranex.dataObject.home

/**
 * Lists the status values a red-envelope response can carry; each statusName repeats its
 * constant's own name.
 */
enum class RedEnvelopesStatus(val statusName: String) {
    ACTIVE("ACTIVE"),
    INACTIVE("INACTIVE"),
    DELETED("DELETED"),
    SUCCESS("SUCCESS"),
    FAIL("FAIL"),
    PENDING("PENDING"),
    DECLINED("DECLINED"),
}
