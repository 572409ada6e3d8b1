/*
 * Holds the bytes to be signed and their signature digest.
 */
package org.veltenia.barnard

internal class BarnardB005UnsignedEnvelope(
    toBeSignedBacking: ByteArray,
    signatureDigestBacking: ByteArray,
) {
    private val toBeSignedBacking = toBeSignedBacking
    private val signatureDigestBacking = signatureDigestBacking
    /**
     * Every read returns a fresh copy, so callers cannot change the stored bytes.
     */
    val toBeSigned: ByteArray get() = toBeSignedBacking.copyOf()
    val signatureDigest: ByteArray get() = signatureDigestBacking.copyOf()
}
