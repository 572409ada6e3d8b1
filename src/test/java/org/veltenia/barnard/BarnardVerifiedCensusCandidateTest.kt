/*
 * Checks BarnardVerifiedCensusCandidate.decodeAndBind at time 1 500 against the default sample
 * definition. It covers which fields come from the payload and which from the registry policy, and
 * the error that each malformed or unmatched input gives.
 */
package org.veltenia.barnard

import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class BarnardVerifiedCensusCandidateTest {
    private val definition = B005V2Sample.definition()

    /**
     * Returns the typed error carried by the exception, so each case compares a
     * BarnardAdoptionProtocolError constant.
     */
    private fun bindFails(bytes: ByteArray) =
        assertFailsWith<BarnardAdoptionProtocolException> {
            BarnardVerifiedCensusCandidate.decodeAndBind(bytes, definition, 1_500uL)
        }.error

    @Test
    fun decodeAndBindTakesCensusFromPayloadAndDomainFromPolicy() {
        // The window index 9 and the counts 40 and 64 come from the payload. The domain id, window
        // length and epoch 7 come from the policy, and the key hash equals the SHA-256 of the
        // payload's authority key.
        val candidate = BarnardVerifiedCensusCandidate.decodeAndBind(B005V2Sample.bytes(windowIndex = 9uL), definition, 1_500uL)
        assertEquals(9uL, candidate.windowIndex)
        assertEquals(40.toUShort(), candidate.qualifiedVoterCount)
        assertEquals(64.toUShort(), candidate.eligibleVoterCount)
        assertContentEquals(B005V2Sample.policy().censusDomainId, candidate.censusDomainId)
        assertEquals(B005V2Sample.CENSUS_WINDOW_SECONDS, candidate.censusWindowSeconds)
        assertEquals(7u, candidate.authorityPolicyEpoch)
        assertContentEquals(B005V2Sample.authorityPublicKeyHash, candidate.censusAuthorityKeyHash)
        assertContentEquals(B005V2Sample.credentialId, candidate.censusTuple.credentialId)
        assertEquals(BarnardRegistryVerification.VERIFIED, candidate.registryVerification)
    }

    @Test
    fun unverifiedRecordIsInvalidField() {
        // A credential id that differs from the registry record still decodes. It fails only at
        // binding, and that is reported as INVALID_FIELD.
        assertEquals(BarnardAdoptionProtocolError.INVALID_FIELD, bindFails(B005V2Sample.bytes(credentialId = ByteArray(32) { 0x77 })))
    }

    @Test
    fun malformedPayloadsAreRejected() {
        val good = B005V2Sample.bytes()
        // One byte short runs out during the final key read, and one byte extra is left over; both
        // give INVALID_LENGTH. An empty input fails before the version check, version 3 fails
        // before any field is read, and ordinal 9 names no admission mode.
        assertEquals(BarnardAdoptionProtocolError.INVALID_LENGTH, bindFails(good.copyOf(good.size - 1)))
        assertEquals(BarnardAdoptionProtocolError.INVALID_LENGTH, bindFails(good + 0))
        assertEquals(BarnardAdoptionProtocolError.INVALID_LENGTH, bindFails(ByteArray(0)))
        assertEquals(BarnardAdoptionProtocolError.UNSUPPORTED_VERSION, bindFails(B005V2Sample.bytes(formatVersion = 3)))
        assertEquals(BarnardAdoptionProtocolError.INVALID_FIELD, bindFails(B005V2Sample.bytes(admissionModeOrdinal = 9)))
    }
}
