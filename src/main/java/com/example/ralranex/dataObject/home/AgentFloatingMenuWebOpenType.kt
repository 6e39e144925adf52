/*
 * Two ways of opening a web page; each typeName equals its constant's name.
 */
package com.example.ralranex.dataObject.home

/**
 * 網頁打開方式
 */
enum class AgentFloatingMenuWebOpenType(
    val typeName: String
) {
    NEW_TAB("NEW_TAB"),
    GO_TO_PAGE("GO_TO_PAGE")
}
