/*
 * Holds a title, a description text and an image resource id for display together.
 */
package com.example.ralranex.dataObject

data class DenyAccessIpData(val title: String, val desc: String, val imgResId: Int)
