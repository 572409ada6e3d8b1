/*
 * Checks BarnardCredentialRotation.validate at boundary window 10 with 32-byte ids. The valid case
 * names the active id as the one replaced and ends at 11. Each rejected case changes one input
 * from that.
 */
package org.veltenia.barnard

import kotlin.test.Test
import kotlin.test.assertEquals

class BarnardCredentialRotationTest {
    private val active = ByteArray(32) { 0x01 }
    private val replacement = ByteArray(32) { 0x02 }

    private fun validate(
        activeId: ByteArray = active,
        replacementId: ByteArray = replacement,
        replacesId: ByteArray? = active,
        windowEnd: ULong = 11uL,
    ) = BarnardCredentialRotation.validate(activeId, replacementId, replacesId, 10uL, windowEnd)

    @Test
    fun replacementNamingTheActiveCredentialIsValid() {
        assertEquals(BarnardCredentialRotationResult.VALID_BOUNDARY_REPLACEMENT, validate())
    }

    @Test
    fun inconsistentRotationsAreRejected() {
        val inconsistent = BarnardCredentialRotationResult.CREDENTIAL_ROTATION_INCONSISTENCY
        assertEquals(inconsistent, validate(replacementId = active))
        assertEquals(inconsistent, validate(replacesId = replacement))
        assertEquals(inconsistent, validate(replacesId = null))
        // An end equal to the boundary is rejected, so the end must lie after it. Ids of 31 bytes
        // are rejected even when they match.
        assertEquals(inconsistent, validate(windowEnd = 10uL))
        assertEquals(inconsistent, validate(activeId = active.copyOf(31), replacesId = active.copyOf(31)))
    }
}
