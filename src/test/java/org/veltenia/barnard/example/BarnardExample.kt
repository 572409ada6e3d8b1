/*
 * Example: binds one B005 v2 payload to its registry record as an app would, prints the verified
 * candidate and its relay tuple, then shows the error for a payload whose credential id differs.
 */
package org.veltenia.barnard.example

import org.veltenia.barnard.B005V2Sample
import org.veltenia.barnard.BarnardAdoptionAdmissionMode
import org.veltenia.barnard.BarnardAdoptionProtocolException
import org.veltenia.barnard.BarnardCensusDomainPolicy
import org.veltenia.barnard.BarnardRegistryEventDefinition
import org.veltenia.barnard.BarnardVerifiedCensusCandidate

/**
 * Two lower-case hex digits per byte. Java's formatter prints a Byte as unsigned, so -1 becomes
 * ff.
 */
private fun ByteArray.hex(): String = joinToString("") { "%02x".format(it) }

fun main() {
    // Same values as B005V2Sample.policy(), so the sample payload's authority key is the
    // authorized one.
    val policy = BarnardCensusDomainPolicy(
        censusDomainId = ByteArray(32) { 0x55 },
        censusWindowSeconds = B005V2Sample.CENSUS_WINDOW_SECONDS,
        authorityPolicyEpoch = 7u,
        authorizedAuthorityKeyHash = B005V2Sample.authorityPublicKeyHash,
    )
    val definition = BarnardRegistryEventDefinition(
        eventId = B005V2Sample.eventId,
        credentialId = B005V2Sample.credentialId,
        b004AdoptionScopeHash = B005V2Sample.b004AdoptionScopeHash,
        displayNameHash = B005V2Sample.displayNameHash,
        validFromUnixSeconds = B005V2Sample.VALID_FROM_UNIX_SECONDS,
        validUntilUnixSeconds = B005V2Sample.VALID_UNTIL_UNIX_SECONDS,
        admissionMode = BarnardAdoptionAdmissionMode.OPEN,
        censusDomainPolicy = policy,
    )
    // 1 500 lies inside the sample's validity window [1 000, 2 000), so binding succeeds here.
    val candidate = BarnardVerifiedCensusCandidate.decodeAndBind(B005V2Sample.bytes(), definition, 1_500uL)
    println("window index: ${candidate.windowIndex}")
    println("voters: ${candidate.qualifiedVoterCount} qualified of ${candidate.eligibleVoterCount} eligible")
    // This tuple is what BarnardCensusRelayCache.relayDisposition takes. Two payloads with an
    // equal tuple but different contents count as equivocation.
    val tuple = candidate.censusTuple
    println("relay tuple: credential ${tuple.credentialId.hex()}")
    println("  domain ${tuple.censusDomainId.hex()}, policy epoch ${tuple.authorityPolicyEpoch}")
    println("  authority key hash ${tuple.censusAuthorityKeyHash.hex()}, window ${tuple.windowIndex}")

    // Changes only the credential id, which bytes() writes into both the credential and the
    // census. Decoding succeeds, but binding throws INVALID_FIELD.
    val otherCredential = B005V2Sample.bytes(credentialId = ByteArray(32) { 0x77 })
    try {
        BarnardVerifiedCensusCandidate.decodeAndBind(otherCredential, definition, 1_500uL)
    } catch (e: BarnardAdoptionProtocolException) {
        // Prints the constant's name, which is also the exception's message.
        println("other credential id: ${e.error}")
    }
}
