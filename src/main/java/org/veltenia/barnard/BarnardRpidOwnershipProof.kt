/*
 * Data class pairing an rpi string with a signing public key and a signature.
 */
package org.veltenia.barnard

public data class BarnardRpidOwnershipProof(
    val rpi: String,
    val signingPublicKey: String,
    val signature: BarnardRecoverableSignature
)
