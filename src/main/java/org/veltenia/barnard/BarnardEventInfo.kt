/*
 * Pairs an event's display name with its event code hash. The hash is copied when the object is
 * built and again on every read, so outside code can never alter the stored bytes.
 * Chooses the event info a discovery hint carries, substituting a blank value for generic hints.
 */
package org.veltenia.barnard

class BarnardEventInfo(
    val displayName: String,
    eventCodeHash: ByteArray,
) {
    private val eventCodeHashBytes = eventCodeHash.copyOf()
    val eventCodeHash: ByteArray get() = eventCodeHashBytes.copyOf()
}

fun eventInfoForDiscoveryHint(
    eventInfo: BarnardEventInfo,
    shouldEmitGenericHint: Boolean
): BarnardEventInfo {
    return if (shouldEmitGenericHint) {
        // A new value with empty name and bytes on each call; the given info is ignored.
        BarnardEventInfo("", ByteArray(0))
    } else {
        eventInfo
    }
}
