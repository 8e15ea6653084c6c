// Stand-in for the runtime's percent-encoding: each UTF-8 byte that is not a valid character of
// the encoding is written as %XX.
package aws.smithy.kotlin.runtime.text.encoding

class PercentEncoding private constructor(private val validChars: String) {
    fun encode(decoded: String): String = buildString {
        for (byte in decoded.toByteArray(Charsets.UTF_8)) {
            val value = byte.toInt() and 0xff
            if (value.toChar() in validChars) append(value.toChar()) else append("%%%02X".format(value))
        }
    }

    companion object {
        private const val SEGMENT_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~!\$&'()*+,;=:@"

        /** A label fills exactly one path segment, so a slash inside it is encoded. */
        val SmithyLabel = PercentEncoding(SEGMENT_CHARS)
        val Path = PercentEncoding("$SEGMENT_CHARS/")
    }
}
