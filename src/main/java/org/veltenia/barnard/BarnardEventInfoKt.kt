/*
 * Chooses the event info a discovery hint carries, substituting a blank value for generic hints.
 */
@file:JvmName("BarnardEventInfoKt")

package org.veltenia.barnard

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
