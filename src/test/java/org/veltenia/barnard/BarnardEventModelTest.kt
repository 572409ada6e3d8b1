/*
 * Covers small model types: the receipt states of a B005 v2 envelope, the EnIN mode mapping in
 * both directions, the generic discovery hint, and the rule for serving event info.
 */
package org.veltenia.barnard

import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue

class BarnardEventModelTest {
    @Test
    fun receiptStateFollowsItsCase() {
        // Wraps the decoded sample with the sample authority key as signer. Building the envelope
        // checks no signature.
        val envelope = BarnardB005VerifiedEnvelope(BarnardB005V2Codec.decode(B005V2Sample.bytes()), B005V2Sample.authorityPublicKey)
        val verified = BarnardB005EnvelopeV2Receipt.RadioSelfVerified(envelope)
        assertEquals(BarnardB005ReceiverState.RADIO_SELF_VERIFIED, verified.receiverState)
        assertSame(envelope, verified.verifiedEnvelope)
        assertEquals(BarnardB005ReceiverState.UNVERIFIED, BarnardB005EnvelopeV2Receipt.Unverified.receiverState)
        assertNull(BarnardB005EnvelopeV2Receipt.Unverified.verifiedEnvelope)
    }

    @Test
    fun eninModeMapsBothWays() {
        assertEquals(BarnardCrypto.EninMode.FIXED_LENGTH, BarnardEninMode.FIXED_LENGTH.toInternal())
        assertEquals(BarnardCrypto.EninMode.BEACON_SLOT, BarnardEninMode.BEACON_SLOT.toInternal())
        // The round trip runs over every entry, so a new BarnardEninMode constant fails here
        // unless it maps both ways.
        BarnardEninMode.entries.forEach { assertEquals(it, BarnardEninMode.fromInternal(it.toInternal())) }
    }

    @Test
    fun genericDiscoveryHintHidesTheEventInfo() {
        val info = BarnardEventInfo("Harbor Night", byteArrayOf(1, 2, 3))
        // The non-generic case returns the very same instance. The generic case returns a new
        // value with an empty name and an empty hash.
        assertSame(info, eventInfoForDiscoveryHint(info, shouldEmitGenericHint = false))
        val generic = eventInfoForDiscoveryHint(info, shouldEmitGenericHint = true)
        assertEquals("", generic.displayName)
        assertContentEquals(ByteArray(0), generic.eventCodeHash)
    }

    @Test
    fun eventInfoIsServedOnlyWithBothFlags() {
        // Omitted flags take their defaults, and serving is permitted only when both flags are
        // true.
        assertTrue(BarnardEventInfoServePolicy(organizerDesignated = true, eventActiveForDiscovery = true).mayServe)
        assertFalse(BarnardEventInfoServePolicy(organizerDesignated = true).mayServe)
        assertFalse(BarnardEventInfoServePolicy(eventActiveForDiscovery = true).mayServe)
        assertFalse(BarnardEventInfoServePolicy().mayServe)
    }
}
