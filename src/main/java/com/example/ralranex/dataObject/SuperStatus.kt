/*
 * Fourteen status constants covering lifecycle, outcome, review and running states, each holding a
 * statusName string equal to its own name.
 */
package com.example.ralranex.dataObject

enum class SuperStatus(val statusName: String) {
    ACTIVE("ACTIVE"),
    INACTIVE("INACTIVE"),
    DELETED("DELETED"),
    SUCCESS("SUCCESS"),
    FAIL("FAIL"),
    PENDING("PENDING"),
    DECLINED("DECLINED"),
    MAINTAIN("MAINTAIN"),
    APPROVED("APPROVED"),
    CHECKING("CHECKING"),
    CHECKED("CHECKED"),
    LOCK("LOCK"),
    TEMP("TEMP"),
    RUNNING("RUNNING")
}
