/*
 * Turns an envelope and the current EnIN into a BarnardRelayVerification.
 */
package org.veltenia.barnard

public interface BarnardRelayVerifier {
    public fun verify(
        envelope: ByteArray,
        currentEnin: Long
    ): BarnardRelayVerification
}
