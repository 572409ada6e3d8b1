/*
 * Accepts a credential rotation only when both identifiers are 32 bytes and differ, the
 * replacement names the active credential, and the window is non-empty.
 */
package org.veltenia.barnard

internal object BarnardCredentialRotation {
    fun validate(
        activeCredentialId: ByteArray,
        replacementCredentialId: ByteArray,
        replacesCredentialId: ByteArray?,
        windowStart: ULong,
        windowEnd: ULong,
    ): BarnardCredentialRotationResult =
        if (
            activeCredentialId.size == 32 &&
            replacementCredentialId.size == 32 &&
            !activeCredentialId.contentEquals(replacementCredentialId) &&
            replacesCredentialId?.contentEquals(activeCredentialId) == true &&
            windowEnd > windowStart
        ) {
            BarnardCredentialRotationResult.VALID_BOUNDARY_REPLACEMENT
        } else {
            BarnardCredentialRotationResult.CREDENTIAL_ROTATION_INCONSISTENCY
        }
}
