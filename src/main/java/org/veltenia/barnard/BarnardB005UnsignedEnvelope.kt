/*
 * Holds the bytes to be signed and their signature digest.
 */
package org.veltenia.barnard

internal class BarnardB005UnsignedEnvelope(
    private val toBeSignedBacking: ByteArray,
    private val signatureDigestBacking: ByteArray,
) {
    /**
     * Every read returns a fresh copy, so callers cannot change the stored bytes.
     */
    val toBeSigned: ByteArray get() = toBeSignedBacking.copyOf()
    val signatureDigest: ByteArray get() = signatureDigestBacking.copyOf()
}
