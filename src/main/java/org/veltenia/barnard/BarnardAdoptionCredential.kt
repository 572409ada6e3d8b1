/*
 * An event's adoption credential: its id and the unsigned body that names the event, its adoption
 * scope, display name hash, admission mode, validity window and census window length. Each array
 * is copied in and copied again on every read.
 */
package org.veltenia.barnard

public class BarnardAdoptionCredential(
    credentialId: ByteArray,
    public val unsignedBody: UnsignedBody,
) {
    private val credentialIdBytes = credentialId.copyOf()
    public val credentialId: ByteArray get() = credentialIdBytes.copyOf()

    public class UnsignedBody(
        eventId: ByteArray,
        b004AdoptionScopeHash: ByteArray,
        displayNameHash: ByteArray,
        public val admissionMode: BarnardAdoptionAdmissionMode,
        public val validFromUnixSeconds: ULong,
        public val validUntilUnixSeconds: ULong,
        public val censusWindowSeconds: UInt,
    ) {
        private val eventIdBytes = eventId.copyOf()
        private val b004AdoptionScopeHashBytes = b004AdoptionScopeHash.copyOf()
        private val displayNameHashBytes = displayNameHash.copyOf()
        public val eventId: ByteArray get() = eventIdBytes.copyOf()
        public val b004AdoptionScopeHash: ByteArray get() = b004AdoptionScopeHashBytes.copyOf()
        public val displayNameHash: ByteArray get() = displayNameHashBytes.copyOf()
    }
}
