/*
 * The one place that touches BouncyCastle: checks compressed secp256k1 public keys and recovers a
 * signer's public key as SEC 1 (v2) section 4.1.6 gives it.
 */
package org.veltenia.barnard

import java.math.BigInteger
import org.bouncycastle.crypto.ec.CustomNamedCurves
import org.bouncycastle.math.ec.ECAlgorithms
import org.bouncycastle.math.ec.ECPoint
import org.bouncycastle.util.BigIntegers

internal object BouncyCastleSecp256k1Backend {
    private val curve = CustomNamedCurves.getByName("secp256k1")

    /** True only for 33 bytes with prefix 0x02 or 0x03 whose x lies on the curve. */
    fun isValidCompressedPublicKey(key: ByteArray): Boolean =
        key.size == 33 && (key[0] == 0x02.toByte() || key[0] == 0x03.toByte()) && decodeOrNull(key) != null

    /**
     * x = r + (recoveryId / 2)·n, R is the point with that x and the y parity of recoveryId's low
     * bit, and Q = r⁻¹(s·R − e·G). Null when r or s is 0 or ≥ n, when x ≥ p or is not on the curve,
     * or when Q is the point at infinity; else Q's 33-byte compressed encoding.
     */
    fun recoverCompressedPublicKey(recoveryId: Int, r: ByteArray, s: ByteArray, digest: ByteArray): ByteArray? {
        val n = curve.n
        val rValue = BigInteger(1, r)
        val sValue = BigInteger(1, s)
        if (rValue.signum() == 0 || rValue >= n || sValue.signum() == 0 || sValue >= n) return null
        val x = rValue + n * BigInteger.valueOf((recoveryId / 2).toLong())
        if (x >= curve.curve.field.characteristic) return null
        val prefix = (0x02 + (recoveryId and 1)).toByte()
        val point = decodeOrNull(byteArrayOf(prefix) + BigIntegers.asUnsignedByteArray(32, x)) ?: return null
        val rInverse = rValue.modInverse(n)
        val e = BigInteger(1, digest)
        val q = ECAlgorithms.sumOfTwoMultiplies(
            curve.g,
            e.negate().multiply(rInverse).mod(n),
            point,
            sValue.multiply(rInverse).mod(n),
        )
        return if (q.isInfinity) null else q.getEncoded(true)
    }

    private fun decodeOrNull(encoded: ByteArray): ECPoint? =
        try {
            curve.curve.decodePoint(encoded)
        } catch (_: IllegalArgumentException) {
            null
        }
}
