/*
 * Three states; statusName lacks val, so no property keeps it.
 */
package com.example.ralranex.dataObject

enum class ViewStatus(statusName: String) {
    REQUIRED("REQUIRED"),
    OPTIONAL("OPTIONAL"),
    DISABLE("DISABLE"),
}
