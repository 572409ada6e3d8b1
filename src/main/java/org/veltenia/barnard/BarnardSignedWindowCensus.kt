/*
 * One window's census for a credential: the unsigned body with the window index and voter counts,
 * and the census authority's compressed public key. Each array is copied in and again on every
 * read.
 */
package org.veltenia.barnard

public class BarnardSignedWindowCensus(
    public val unsignedBody: UnsignedBody,
    authorityPublicKey: ByteArray,
) {
    private val authorityPublicKeyBytes = authorityPublicKey.copyOf()
    public val authorityPublicKey: ByteArray get() = authorityPublicKeyBytes.copyOf()

    public class UnsignedBody(
        credentialId: ByteArray,
        public val windowIndex: ULong,
        public val qualifiedVoterCount: UShort,
        public val eligibleVoterCount: UShort,
    ) {
        private val credentialIdBytes = credentialId.copyOf()
        public val credentialId: ByteArray get() = credentialIdBytes.copyOf()
    }
}
