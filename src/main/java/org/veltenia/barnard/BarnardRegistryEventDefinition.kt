/*
 * Stores one registry record for an event credential and checks a presented credential and its
 * signed window census against it. verify folds every comparison, the time window, the census
 * authority key check and the policy and rotation structure checks into one short-circuit chain.
 * It answers only VERIFIED or UNVERIFIED and gives no reason for a failure.
 */
package org.veltenia.barnard

public class BarnardRegistryEventDefinition(
    eventId: ByteArray,
    credentialId: ByteArray,
    b004AdoptionScopeHash: ByteArray,
    displayNameHash: ByteArray,
    public val validFromUnixSeconds: ULong,
    public val validUntilUnixSeconds: ULong,
    public val admissionMode: BarnardAdoptionAdmissionMode,
    public val censusDomainPolicy: BarnardCensusDomainPolicy,
    replacesCredentialId: ByteArray? = null,
    public val effectiveWindowIndex: ULong? = null
) {
    /**
     * Each array is copied in and copied again on every read, so neither the caller's original nor
     * a returned array can change the stored record.
     */
    private val eventIdBytes = eventId.copyOf()
    public val eventId: ByteArray
        get() = eventIdBytes.copyOf()
    private val credentialIdBytes = credentialId.copyOf()
    public val credentialId: ByteArray
        get() = credentialIdBytes.copyOf()
    private val b004AdoptionScopeHashBytes = b004AdoptionScopeHash.copyOf()
    public val b004AdoptionScopeHash: ByteArray
        get() = b004AdoptionScopeHashBytes.copyOf()
    private val displayNameHashBytes = displayNameHash.copyOf()
    public val displayNameHash: ByteArray
        get() = displayNameHashBytes.copyOf()
    private val replacesCredentialIdBytes = replacesCredentialId?.copyOf()
    public val replacesCredentialId: ByteArray?
        get() = replacesCredentialIdBytes?.copyOf()

    public fun verify(
        credential: BarnardAdoptionCredential,
        census: BarnardSignedWindowCensus,
        nowUnixSeconds: ULong
    ): BarnardRegistryVerification {
        val body = credential.unsignedBody
        // Sizes are checked first, so a record with a wrong-length id never verifies even when the
        // credential holds equal bytes. The time window is half-open: with validFrom 100 and
        // validUntil 200, now 199 passes and now 200 fails. The census must name this credential,
        // and the SHA-256 of its authority public key must equal the policy's authorized hash.
        val matches = eventIdBytes.size == 32 &&
            credentialIdBytes.size == 32 &&
            b004AdoptionScopeHashBytes.size == 8 &&
            displayNameHashBytes.size == 32 &&
            body.eventId.contentEquals(eventIdBytes) &&
            credential.credentialId.contentEquals(credentialIdBytes) &&
            body.b004AdoptionScopeHash.contentEquals(b004AdoptionScopeHashBytes) &&
            body.displayNameHash.contentEquals(displayNameHashBytes) &&
            body.admissionMode == admissionMode &&
            body.validFromUnixSeconds == validFromUnixSeconds &&
            body.validUntilUnixSeconds == validUntilUnixSeconds &&
            nowUnixSeconds >= validFromUnixSeconds &&
            nowUnixSeconds < validUntilUnixSeconds &&
            body.censusWindowSeconds == censusDomainPolicy.censusWindowSeconds &&
            census.unsignedBody.credentialId.contentEquals(credentialIdBytes) &&
            BarnardAdoptionWire.sha256(census.authorityPublicKey).contentEquals(
                censusDomainPolicy.authorizedAuthorityKeyHash
            ) &&
            censusDomainPolicy.structurallyValid &&
            rotationFieldsAreStructurallyValid
        return if (matches) {
            BarnardRegistryVerification.VERIFIED
        } else {
            BarnardRegistryVerification.UNVERIFIED
        }
    }

    /**
     * Rotation needs both replacesCredentialId and effectiveWindowIndex or neither; with both, the
     * replaced id must be 32 bytes and differ from credentialId.
     */
    private val rotationFieldsAreStructurallyValid: Boolean
        get() = when {
            replacesCredentialIdBytes == null && effectiveWindowIndex == null -> true
            replacesCredentialIdBytes == null || effectiveWindowIndex == null -> false
            else -> replacesCredentialIdBytes.size == 32 &&
                !replacesCredentialIdBytes.contentEquals(credentialIdBytes)
        }
}
