/*
 * Bundles a display name, credential, census and adoption-scope hash.
 */
package org.veltenia.barnard

internal class BarnardB005V2Payload(
    val eventDisplayName: String,
    b004AdoptionScopeHash: ByteArray,
    val credential: BarnardAdoptionCredential,
    val census: BarnardSignedWindowCensus,
) {
    /**
     * Copied when the payload is built and again on every read, so the stored hash cannot change.
     */
    private val b004AdoptionScopeHashBytes = b004AdoptionScopeHash.copyOf()
    val b004AdoptionScopeHash: ByteArray get() = b004AdoptionScopeHashBytes.copyOf()
}
