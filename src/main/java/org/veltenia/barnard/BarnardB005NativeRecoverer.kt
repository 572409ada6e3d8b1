/*
 * Recovers public keys and validates compressed keys by passing calls straight to BarnardSigning
 * and the BouncyCastle secp256k1 backend, with no logic of its own.
 */
package org.veltenia.barnard

internal object BarnardB005NativeRecoverer : BarnardB005PublicKeyRecovering {
    override fun recover(
        recoveryId: Int,
        r: ByteArray,
        s: ByteArray,
        digest: ByteArray,
    ): ByteArray? = BarnardSigning.recoverPublicKey(
        recoveryId = recoveryId,
        r = r,
        s = s,
        digest = digest,
    )

    override fun isValidCompressedKey(key: ByteArray): Boolean = BouncyCastleSecp256k1Backend.isValidCompressedPublicKey(key)
}
