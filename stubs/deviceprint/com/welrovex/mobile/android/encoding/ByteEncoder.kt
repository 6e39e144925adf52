// Stand-in for the device-print SDK's byte encoder (the SDK itself is not served), written for this
// build from its caller, the committed encoding/NuidEncoder.kt, which turns the compressed device
// print into the text of the black box.
package com.welrovex.mobile.android.encoding

import java.util.Base64

object ByteEncoder {
    /**
     * Base64 text of the bytes, on one line, so that it can travel in an HTTP header.
     */
    fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
}
