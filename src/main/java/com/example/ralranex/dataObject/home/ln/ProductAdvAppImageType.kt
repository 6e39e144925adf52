/*
 * Image source kinds a product advantage can carry: DEFAULT or UPLOAD.
 */
package com.example.ralranex.dataObject.home.ln

enum class ProductAdvAppImageType(val typeName: String) {
    DEFAULT("DEFAULT"),
    UPLOAD("UPLOAD")
}
