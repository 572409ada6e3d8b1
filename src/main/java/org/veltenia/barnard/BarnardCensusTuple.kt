/*
 * Identifies a census entry by credential, domain, policy epoch, authority key hash and window. It
 * keeps private copies of its byte arrays and compares them by content, so instances work as keys
 * in the relay cache's map and set.
 */
package org.veltenia.barnard

class BarnardCensusTuple(
    credentialId: ByteArray,
    censusDomainId: ByteArray,
    val authorityPolicyEpoch: UInt,
    censusAuthorityKeyHash: ByteArray,
    val windowIndex: ULong,
) {
    /**
     * Copied on construction so later changes to the caller's arrays cannot alter equality or the
     * hash.
     */
    private val credentialIdBytes: ByteArray = credentialId.copyOf()
    private val censusDomainIdBytes: ByteArray = censusDomainId.copyOf()
    private val censusAuthorityKeyHashBytes: ByteArray = censusAuthorityKeyHash.copyOf()

    // Defensive copies so callers cannot mutate the tuple's identity.
    val credentialId: ByteArray
        get() = credentialIdBytes.copyOf()

    val censusDomainId: ByteArray
        get() = censusDomainIdBytes.copyOf()

    val censusAuthorityKeyHash: ByteArray
        get() = censusAuthorityKeyHashBytes.copyOf()

    override fun equals(other: Any?): Boolean =
        other is BarnardCensusTuple &&
            credentialIdBytes.contentEquals(other.credentialIdBytes) &&
            censusDomainIdBytes.contentEquals(other.censusDomainIdBytes) &&
            authorityPolicyEpoch == other.authorityPolicyEpoch &&
            censusAuthorityKeyHashBytes.contentEquals(other.censusAuthorityKeyHashBytes) &&
            windowIndex == other.windowIndex

    /**
     * Folds the five field hashes as 31*acc+value over the same fields equals compares, so equal
     * tuples always hash alike.
     */
    override fun hashCode(): Int = listOf(
        credentialIdBytes.contentHashCode(),
        censusDomainIdBytes.contentHashCode(),
        authorityPolicyEpoch.hashCode(),
        censusAuthorityKeyHashBytes.contentHashCode(),
        windowIndex.hashCode(),
    ).fold(1) { acc, value -> 31 * acc + value }
}
