/*
 * Test helper: one sample event's field values and the B005 v2 payload bytes for it, written in
 * the layout that BarnardB005V2Codec reads, its census policy and its registry record. Callers
 * change one field at a time.
 */
package org.veltenia.barnard

import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Field values shared by the test files. definition() and bytes() both read them, so a payload
 * built with defaults matches the registry record built with defaults. A test then breaks that
 * match by changing one argument.
 */
object B005V2Sample {
    const val DISPLAY_NAME = "Harbor Night"
    const val VALID_FROM_UNIX_SECONDS = 1_000uL
    const val VALID_UNTIL_UNIX_SECONDS = 2_000uL
    const val CENSUS_WINDOW_SECONDS = 60u
    val eventId = ByteArray(32) { 0x11 }
    val credentialId = ByteArray(32) { 0x22 }
    val b004AdoptionScopeHash = ByteArray(8) { 0x33 }
    val displayNameHash = ByteArray(32) { 0x44 }
    /**
     * The 0x02 prefix plus 32 bytes gives the 33 bytes that the census authority key field takes.
     * Its SHA-256 below is the hash that policy() authorizes by default.
     */
    val authorityPublicKey = byteArrayOf(0x02) + ByteArray(32) { 0x66 }
    val authorityPublicKeyHash: ByteArray = MessageDigest.getInstance("SHA-256").digest(authorityPublicKey)

    /**
     * Passing any other hash gives a policy whose authorized key no longer matches
     * authorityPublicKey.
     */
    fun policy(authorizedAuthorityKeyHash: ByteArray = authorityPublicKeyHash) = BarnardCensusDomainPolicy(
        censusDomainId = ByteArray(32) { 0x55 },
        censusWindowSeconds = CENSUS_WINDOW_SECONDS,
        authorityPolicyEpoch = 7u,
        authorizedAuthorityKeyHash = authorizedAuthorityKeyHash,
    )

    fun definition(
        policy: BarnardCensusDomainPolicy = policy(),
        replacesCredentialId: ByteArray? = null,
        effectiveWindowIndex: ULong? = null,
    ) = BarnardRegistryEventDefinition(
        eventId, credentialId, b004AdoptionScopeHash, displayNameHash,
        VALID_FROM_UNIX_SECONDS, VALID_UNTIL_UNIX_SECONDS, BarnardAdoptionAdmissionMode.OPEN, policy,
        replacesCredentialId, effectiveWindowIndex,
    )

    /**
     * credentialId is written twice, into the credential and into the census, so overriding it
     * changes both. The eligible voter count is always 64.
     */
    fun bytes(
        formatVersion: Int = 2,
        credentialId: ByteArray = this.credentialId,
        admissionModeOrdinal: Int = BarnardAdoptionAdmissionMode.OPEN.ordinal,
        windowIndex: ULong = 5uL,
        qualifiedVoterCount: Int = 40,
    ): ByteArray {
        // formatVersion and admissionModeOrdinal are narrowed with toByte, so any Int is accepted
        // and only its low byte is written.
        val name = DISPLAY_NAME.toByteArray(Charsets.UTF_8)
        // The leading 2 covers the version byte and the name-length byte. With the 12-byte UTF-8
        // name the total is 2+12+8+32+32+8+32+1+8+8+4+32+8+2+2+33 = 224 bytes, so the buffer is
        // filled exactly.
        return ByteBuffer.allocate(2 + name.size + 8 + 32 + 32 + 8 + 32 + 1 + 8 + 8 + 4 + 32 + 8 + 2 + 2 + 33)
            .put(formatVersion.toByte()).put(name.size.toByte()).put(name)
            .put(b004AdoptionScopeHash)
            .put(credentialId).put(eventId).put(b004AdoptionScopeHash).put(displayNameHash)
            .put(admissionModeOrdinal.toByte())
            .putLong(VALID_FROM_UNIX_SECONDS.toLong()).putLong(VALID_UNTIL_UNIX_SECONDS.toLong())
            .putInt(CENSUS_WINDOW_SECONDS.toInt())
            .put(credentialId).putLong(windowIndex.toLong())
            .putShort(qualifiedVoterCount.toShort()).putShort(64)
            .put(authorityPublicKey)
            .array()
    }
}
