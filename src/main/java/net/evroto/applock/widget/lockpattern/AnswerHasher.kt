package net.evroto.applock.widget.lockpattern

import java.security.MessageDigest

/**
 * SHA-1 hex digests of an answer or PIN text and of a drawn pattern.
 */
object AnswerHasher {

    /**
     * The text is encoded as UTF-8 before hashing, so the same answer hashes the same on every
     * device.
     */
    @JvmStatic
    fun hash(text: String): String = sha1(text.toByteArray(Charsets.UTF_8))

    /**
     * One byte per cell, row * 3 + column, in drawing order.
     */
    @JvmStatic
    fun patternToHash(pattern: List<LockPatternView.Cell>): String =
            sha1(ByteArray(pattern.size) { (pattern[it].row * 3 + pattern[it].column).toByte() })

    /**
     * This gives the same digest as patternToHash. For example, cells (0,0) then (1,2) hash the
     * bytes 0 and 5.
     */
    @JvmStatic
    fun hashPattern(pattern: List<LockPatternView.Cell>): String = patternToHash(pattern)

    /**
     * %02x keeps leading zeros, so each byte gives two hex digits and the 20-byte SHA-1 digest
     * gives 40 characters.
     */
    private fun sha1(bytes: ByteArray): String =
            MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) }
}
