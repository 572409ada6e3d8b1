/*
 * Checks BarnardRegistryEventDefinition.verify against the decoded sample credential and census,
 * changing only the definition or the current time. The cases cover the validity window edges, the
 * authorized authority key, and the pairing of the rotation fields.
 */
package org.veltenia.barnard

import kotlin.test.Test
import kotlin.test.assertEquals

class BarnardRegistryEventDefinitionTest {
    private val payload = BarnardB005V2Codec.decode(B005V2Sample.bytes())

    private fun BarnardRegistryEventDefinition.verifyAt(nowUnixSeconds: ULong) =
        verify(payload.credential, payload.census, nowUnixSeconds)

    @Test
    fun matchingCredentialAndCensusVerify() {
        assertEquals(BarnardRegistryVerification.VERIFIED, B005V2Sample.definition().verifyAt(1_500uL))
    }

    @Test
    fun validityWindowIsHalfOpen() {
        val definition = B005V2Sample.definition()
        // With valid-from 1 000 and valid-until 2 000, times 1 000 and 1 999 verify while 999 and
        // 2 000 do not. The window is therefore [from, until).
        assertEquals(BarnardRegistryVerification.VERIFIED, definition.verifyAt(B005V2Sample.VALID_FROM_UNIX_SECONDS))
        assertEquals(BarnardRegistryVerification.UNVERIFIED, definition.verifyAt(B005V2Sample.VALID_FROM_UNIX_SECONDS - 1uL))
        assertEquals(BarnardRegistryVerification.VERIFIED, definition.verifyAt(B005V2Sample.VALID_UNTIL_UNIX_SECONDS - 1uL))
        assertEquals(BarnardRegistryVerification.UNVERIFIED, definition.verifyAt(B005V2Sample.VALID_UNTIL_UNIX_SECONDS))
    }

    @Test
    fun unauthorizedAuthorityKeyDoesNotVerify() {
        // This 32-byte hash differs from the SHA-256 of the payload's authority key, so the census
        // authority is not the authorized one.
        val otherKeyHash = B005V2Sample.policy(authorizedAuthorityKeyHash = ByteArray(32) { 0x01 })
        assertEquals(BarnardRegistryVerification.UNVERIFIED, B005V2Sample.definition(otherKeyHash).verifyAt(1_500uL))
    }

    @Test
    fun rotationFieldsMustBeBothSetOrNeither() {
        val replaced = ByteArray(32) { 0x09 }
        fun verified(replaces: ByteArray?, window: ULong?) =
            B005V2Sample.definition(replacesCredentialId = replaces, effectiveWindowIndex = window).verifyAt(1_500uL)
        // Setting both rotation fields verifies and setting either one alone does not. Naming the
        // credential's own id as the one replaced also fails.
        assertEquals(BarnardRegistryVerification.VERIFIED, verified(replaced, 3uL))
        assertEquals(BarnardRegistryVerification.UNVERIFIED, verified(replaced, null))
        assertEquals(BarnardRegistryVerification.UNVERIFIED, verified(null, 3uL))
        assertEquals(BarnardRegistryVerification.UNVERIFIED, verified(B005V2Sample.credentialId, 3uL))
    }
}
