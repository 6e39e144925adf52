/*
 * Gives the two image kinds a floating menu item may declare, DEFAULT or UPLOAD, and each typeName
 * equals its constant's name.
 */
package com.example.ralranex.dataObject.home

enum class AgentFloatingMenuImageType(val typeName: String) {
    DEFAULT("DEFAULT"),
    UPLOAD("UPLOAD")
}
