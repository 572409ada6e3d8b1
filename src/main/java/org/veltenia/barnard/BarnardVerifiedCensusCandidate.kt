/*
 * Builds a census candidate by decoding a B005 payload and binding it to a registry event
 * definition. The private constructor leaves decodeAndBind as the only way to create one. That
 * method decodes the bytes, asks the registry definition to verify the credential and census at
 * the observation time, and then copies out the fields. Census domain id, window length and policy
 * epoch come from the registry policy rather than the payload, while window index and voter counts
 * come from the census body.
 */
package org.veltenia.barnard

class BarnardVerifiedCensusCandidate private constructor(
    exactB005Bytes: ByteArray,
    credentialId: ByteArray,
    eventId: ByteArray,
    val admissionMode: BarnardAdoptionAdmissionMode,
    censusDomainId: ByteArray,
    val censusWindowSeconds: UInt,
    val authorityPolicyEpoch: UInt,
    censusAuthorityKeyHash: ByteArray,
    val windowIndex: ULong,
    val qualifiedVoterCount: UShort,
    val eligibleVoterCount: UShort,
    val observedAtUnixSeconds: ULong,
    val registryVerification: BarnardRegistryVerification,
) {
    // Byte arrays are copied on the way in and out so callers cannot mutate the candidate.
    private val exactB005BytesValue = exactB005Bytes.copyOf()
    private val credentialIdBytes = credentialId.copyOf()
    private val eventIdBytes = eventId.copyOf()
    private val censusDomainIdBytes = censusDomainId.copyOf()
    private val censusAuthorityKeyHashBytes = censusAuthorityKeyHash.copyOf()

    val exactB005Bytes: ByteArray get() = exactB005BytesValue.copyOf()
    val credentialId: ByteArray get() = credentialIdBytes.copyOf()
    val eventId: ByteArray get() = eventIdBytes.copyOf()
    val censusDomainId: ByteArray get() = censusDomainIdBytes.copyOf()
    val censusAuthorityKeyHash: ByteArray get() = censusAuthorityKeyHashBytes.copyOf()
    /**
     * A new tuple is built on every read from the stored credential id, census domain, policy
     * epoch, authority key hash and window index.
     */
    val censusTuple: BarnardCensusTuple
        get() = BarnardCensusTuple(
            credentialId = credentialIdBytes,
            censusDomainId = censusDomainIdBytes,
            authorityPolicyEpoch = authorityPolicyEpoch,
            censusAuthorityKeyHash = censusAuthorityKeyHashBytes,
            windowIndex = windowIndex,
        )

    companion object {
        // The same observedAtUnixSeconds given to verify is stored on the result, so the recorded
        // time is the one the check was made against.
        fun decodeAndBind(
            b005Bytes: ByteArray,
            registryDefinition: BarnardRegistryEventDefinition,
            observedAtUnixSeconds: ULong,
        ): BarnardVerifiedCensusCandidate {
            val payload = BarnardB005V2Codec.decode(b005Bytes)
            if (registryDefinition.verify(
                    payload.credential,
                    payload.census,
                    observedAtUnixSeconds,
                ) != BarnardRegistryVerification.VERIFIED
            ) {
                // Every verification result other than VERIFIED is reported the same way, as
                // INVALID_FIELD, not only an outright rejection.
                adoptionFailure(BarnardAdoptionProtocolError.INVALID_FIELD)
            }
            // The census authority public key is kept only as its SHA-256 hash, and
            // registryVerification is fixed to VERIFIED to match the check above.
            return BarnardVerifiedCensusCandidate(
                exactB005Bytes = b005Bytes,
                credentialId = payload.credential.credentialId,
                eventId = payload.credential.unsignedBody.eventId,
                admissionMode = payload.credential.unsignedBody.admissionMode,
                censusDomainId = registryDefinition.censusDomainPolicy.censusDomainId,
                censusWindowSeconds = registryDefinition.censusDomainPolicy.censusWindowSeconds,
                authorityPolicyEpoch = registryDefinition.censusDomainPolicy.authorityPolicyEpoch,
                censusAuthorityKeyHash = BarnardAdoptionWire.sha256(payload.census.authorityPublicKey),
                windowIndex = payload.census.unsignedBody.windowIndex,
                qualifiedVoterCount = payload.census.unsignedBody.qualifiedVoterCount,
                eligibleVoterCount = payload.census.unsignedBody.eligibleVoterCount,
                observedAtUnixSeconds = observedAtUnixSeconds,
                registryVerification = BarnardRegistryVerification.VERIFIED,
            )
        }
    }
}
