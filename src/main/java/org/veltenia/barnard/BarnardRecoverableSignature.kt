/*
 * Holds the three parts of a recoverable secp256k1 signature that BarnardSigning.recoverPublicKey
 * takes. Each array is copied when the object is built and again on every read.
 */
package org.veltenia.barnard

public class BarnardRecoverableSignature(
    r: ByteArray,
    s: ByteArray,
    public val recoveryId: Int,
) {
    private val rBytes = r.copyOf()
    private val sBytes = s.copyOf()
    public val r: ByteArray get() = rBytes.copyOf()
    public val s: ByteArray get() = sBytes.copyOf()
}
