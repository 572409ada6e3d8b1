/*
 * Abstracts recovering a public key from signature parts and a digest, and validating compressed
 * keys.
 */
package org.veltenia.barnard

internal interface BarnardB005PublicKeyRecovering {
    fun recover(
        recoveryId: Int,
        r: ByteArray,
        s: ByteArray,
        digest: ByteArray,
    ): ByteArray?

    fun isValidCompressedKey(key: ByteArray): Boolean
}
