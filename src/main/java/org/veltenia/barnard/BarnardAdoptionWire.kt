/*
 * Shared wire helpers of the adoption protocol: the SHA-256 digest that key hashes use.
 */
package org.veltenia.barnard

import java.security.MessageDigest

internal object BarnardAdoptionWire {
    fun sha256(input: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(input)
}
