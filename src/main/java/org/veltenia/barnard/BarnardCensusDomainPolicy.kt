/*
 * The registry's census policy: domain id, window length, authority policy epoch and the SHA-256
 * of the one authorized census authority key. It is structurally valid only with a 32-byte domain
 * id, a 32-byte key hash and a window longer than zero. Each array is copied in and again on every
 * read.
 */
package org.veltenia.barnard

public class BarnardCensusDomainPolicy(
    censusDomainId: ByteArray,
    public val censusWindowSeconds: UInt,
    public val authorityPolicyEpoch: UInt,
    authorizedAuthorityKeyHash: ByteArray,
) {
    private val censusDomainIdBytes = censusDomainId.copyOf()
    private val authorizedAuthorityKeyHashBytes = authorizedAuthorityKeyHash.copyOf()
    public val censusDomainId: ByteArray get() = censusDomainIdBytes.copyOf()
    public val authorizedAuthorityKeyHash: ByteArray get() = authorizedAuthorityKeyHashBytes.copyOf()

    internal val structurallyValid: Boolean
        get() = censusDomainIdBytes.size == 32 &&
            authorizedAuthorityKeyHashBytes.size == 32 &&
            censusWindowSeconds > 0u
}
