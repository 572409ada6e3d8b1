/*
 * Checks the sizes of a recoverable signature and its digest, then hands recovery to the
 * BouncyCastle secp256k1 backend.
 */
package org.veltenia.barnard

internal object BarnardSigning {
    /**
     * Throws BarnardCryptoInputException when r, s or digest is not 32 bytes or recoveryId is
     * outside 0..3; else the compressed recovered key, or null when none can be recovered.
     */
    fun recoverPublicKey(recoveryId: Int, r: ByteArray, s: ByteArray, digest: ByteArray): ByteArray? {
        if (recoveryId !in 0..3) throw BarnardCryptoInputException("recoveryId must be 0..3, was $recoveryId")
        if (r.size != 32) throw BarnardCryptoInputException("r must be 32 bytes, was ${r.size}")
        if (s.size != 32) throw BarnardCryptoInputException("s must be 32 bytes, was ${s.size}")
        if (digest.size != 32) throw BarnardCryptoInputException("digest must be 32 bytes, was ${digest.size}")
        return BouncyCastleSecp256k1Backend.recoverCompressedPublicKey(recoveryId, r, s, digest)
    }
}
