/*
 * Field input kinds; SubItem parcels a type by its constant name and restores it with valueOf.
 */
package com.example.ralranex.dataObject.field

enum class FieldType(val typeName: String) {
    MAIL_VERIFY("MAIL_VERIFY"),
    SMS_VERIFY("SMS_VERIFY"),
    BUTTON("BUTTON"),
    STRING("STRING"),
    DDL("DDL"),
    DATE("DATE"),
    ACCOUNT("ACCOUNT"),
    PASSWORD("PASSWORD")
}
