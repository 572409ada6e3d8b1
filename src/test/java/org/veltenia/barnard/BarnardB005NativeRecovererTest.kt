/*
 * Checks BarnardB005NativeRecoverer against a signature made in the init block, using
 * BouncyCastle's ECDSA signer with a fixed key over a fixed digest. That makes r, s and the
 * expected key the same on every run. The cases cover recovery over ids 0 and 1, out-of-range or
 * wrongly sized signature parts, and the compressed-key check.
 */
package org.veltenia.barnard

import java.math.BigInteger
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.ec.CustomNamedCurves
import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.signers.ECDSASigner
import org.bouncycastle.crypto.signers.HMacDSAKCalculator
import org.bouncycastle.util.BigIntegers
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue

class BarnardB005NativeRecovererTest {
    private val curve = CustomNamedCurves.getByName("secp256k1")
    private val privateKey = BigInteger("1f26078ad44bfb7d7ba9ae57aafbdbe183e4dc3949734921037013bf8af2f8", 16)
    private val publicKey = curve.g.multiply(privateKey).normalize().getEncoded(true)
    private val digest = BarnardAdoptionWire.sha256("census window 5".toByteArray())
    private val r: ByteArray
    private val s: ByteArray

    init {
        // HMacDSAKCalculator derives the nonce from the key and the digest, so the signature does
        // not change between runs.
        val signer = ECDSASigner(HMacDSAKCalculator(SHA256Digest()))
        signer.init(true, ECPrivateKeyParameters(privateKey, ECDomainParameters(curve)))
        val (rValue, sValue) = signer.generateSignature(digest)
        // asUnsignedByteArray(32, …) left-pads, so r and s are always the 32 bytes the recoverer
        // requires, even when a value has leading zero bytes.
        r = BigIntegers.asUnsignedByteArray(32, rValue)
        s = BigIntegers.asUnsignedByteArray(32, sValue)
    }

    @Test
    fun exactlyOneRecoveryIdGivesTheSignersKey() {
        // Ids 0 and 1 share x = r and differ only in y parity. Both are expected to yield a point,
        // exactly one of them equals publicKey, and both must pass the compressed-key check.
        val recovered = (0..1).map { assertNotNull(BarnardB005NativeRecoverer.recover(it, r, s, digest)) }
        assertEquals(1, recovered.count { it.contentEquals(publicKey) })
        recovered.forEach { assertTrue(BarnardB005NativeRecoverer.isValidCompressedKey(it)) }
    }

    @Test
    fun badSignaturePartsGiveNullOrThrow() {
        // A zero r and an all-0xFF s (at least n) have the right size but are out of range, so the
        // result is null. A 31-byte r and recoveryId 4 instead throw.
        assertNull(BarnardB005NativeRecoverer.recover(0, ByteArray(32), s, digest))
        assertNull(BarnardB005NativeRecoverer.recover(0, r, ByteArray(32) { -1 }, digest))
        assertFailsWith<BarnardCryptoInputException> { BarnardB005NativeRecoverer.recover(0, r.copyOf(31), s, digest) }
        assertFailsWith<BarnardCryptoInputException> { BarnardB005NativeRecoverer.recover(4, r, s, digest) }
    }

    @Test
    fun onlyCompressedKeysOnTheCurveAreValid() {
        assertTrue(BarnardB005NativeRecoverer.isValidCompressedKey(publicKey))
        assertFalse(BarnardB005NativeRecoverer.isValidCompressedKey(byteArrayOf(0x04) + publicKey.copyOfRange(1, 33)))
        assertFalse(BarnardB005NativeRecoverer.isValidCompressedKey(publicKey.copyOf(32)))
        // Walks x = 1, 2, … and keeps the first 0x02-prefixed encoding that BouncyCastle refuses
        // to decode. This gives a correctly sized key whose x is not on the curve.
        val offCurve = generateSequence(1) { it + 1 }
            .map { byteArrayOf(0x02) + BigIntegers.asUnsignedByteArray(32, BigInteger.valueOf(it.toLong())) }
            .first { x -> runCatching { curve.curve.decodePoint(x) }.isFailure }
        assertFalse(BarnardB005NativeRecoverer.isValidCompressedKey(offCurve))
    }
}
