/*
 * Turns a map of string pairs into one compact string. serialize writes a hex count and
 * length-prefixed fields, and compress adds the prefix bytes, raw-deflates them and hands the
 * bytes to ByteEncoder. encode returns an empty string for an empty map or on IOException.
 */
package com.welrovex.mobile.android.encoding

import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.util.Formatter
import java.util.zip.Deflater

object NuidEncoder {
    private val prefixBytes = "0740".toByteArray()

    /**
     * Output is the entry count as four hex digits, then each key and value as its byte length in
     * four hex digits followed by the text, so {"a":"bc"} gives 00010001a0002bc.
     */
    private fun serialize(nuids: Map<String, String>): String {
        Formatter(StringBuilder()).use { f ->
            f.format("%04x", nuids.size)
            for ((key, value) in nuids) {
                writeField(f, key)
                writeField(f, value)
            }
            return f.toString()
        }
    }

    fun encode(nuids: Map<String, String>): String {
        if (nuids.isEmpty()) {
            return ""
        }
        var result = ""
        try {
            result = compress(serialize(nuids))
        } catch (e: java.io.IOException) {
        }
        return result
    }

    private fun writeField(f: Formatter, field: String) {
        try {
            val encoded = field.toByteArray()
            f.format("%04x", encoded.size)
        } catch (e: UnsupportedEncodingException) {
            return
        }
        f.format("%s", field)
    }

    @Throws(java.io.IOException::class)
    private fun compress(input: String): String {
        val byteOutputStream = ByteArrayOutputStream()
        byteOutputStream.apply {
            write(prefixBytes)
            write(input.toByteArray())
        }
        val toBeCompressed = byteOutputStream.toByteArray()

        // Output buffer large enough for input that does not compress
        val hardLimit = toBeCompressed.size + 6 + (toBeCompressed.size / 0x4000 + 1) * 5
        // For 100 input bytes this is 100 + 6 + 1 * 5 = 111 bytes, which gives the single deflate
        // call below room for its whole output.
        val deflateBuffer = ByteArray(hardLimit)

        // With nowrap set to true, the output is raw deflate data with no zlib header or checksum,
        // and only totalOut bytes are copied out afterwards.
        val compressor = Deflater(Deflater.DEFAULT_COMPRESSION, true)
        compressor.setStrategy(Deflater.DEFAULT_STRATEGY)
        compressor.setInput(toBeCompressed)
        compressor.finish()
        compressor.deflate(deflateBuffer)
        val totalOut = compressor.totalOut
        compressor.end()

        val truncated = ByteArray(totalOut)
        System.arraycopy(deflateBuffer, 0, truncated, 0, totalOut)

        return "0740" + ByteEncoder.encode(truncated)
    }
}
