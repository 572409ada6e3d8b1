/*
 * Sealed result of relay verification: either one of two stateless data objects, or
 * RegistryVerified carrying the event id and three EnIN bounds.
 */
package org.veltenia.barnard

public sealed class BarnardRelayVerification {
    public data object Rejected : BarnardRelayVerification()

    public data object RadioSelfVerified : BarnardRelayVerification()

    public data class RegistryVerified(
        public val eventId: ByteArray,
        public val validFromEnin: Long,
        public val validThroughEnin: Long,
        public val relayExpiresAtEnin: Long
    ) : BarnardRelayVerification()
}
