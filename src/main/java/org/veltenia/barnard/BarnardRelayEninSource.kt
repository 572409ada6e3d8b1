/*
 * Single-method functional interface, so a lambda returning Long? can implement it.
 */
package org.veltenia.barnard

/** Returns the current EnIN, or null when it is unavailable. */
public fun interface BarnardRelayEninSource {
    public fun currentEnin(): Long?
}
