/*
 * Pairs a decoded B005 v2 payload with the 33-byte compressed public key that signed it. The key
 * is copied when the object is built and again on every read.
 */
package org.veltenia.barnard

internal class BarnardB005VerifiedEnvelope(
    val payload: BarnardB005V2Payload,
    signerPublicKey: ByteArray,
) {
    private val signerPublicKeyBytes = signerPublicKey.copyOf()
    val signerPublicKey: ByteArray get() = signerPublicKeyBytes.copyOf()
}
