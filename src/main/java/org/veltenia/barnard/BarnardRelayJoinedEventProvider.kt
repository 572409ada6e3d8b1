/*
 * Functional interface, so a lambda returning ByteArray? can implement it.
 */
package org.veltenia.barnard

/** Returns the current joined event identifier or null when none is selected. */
public fun interface BarnardRelayJoinedEventProvider {
    public fun joinedEventId(): ByteArray?
}
