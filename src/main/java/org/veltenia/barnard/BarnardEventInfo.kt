/*
 * Pairs an event's display name with its event code hash. The hash is copied when the object is
 * built and again on every read, so outside code can never alter the stored bytes.
 */
package org.veltenia.barnard

class BarnardEventInfo(
    val displayName: String,
    eventCodeHash: ByteArray,
) {
    private val eventCodeHashBytes = eventCodeHash.copyOf()
    val eventCodeHash: ByteArray get() = eventCodeHashBytes.copyOf()
}
