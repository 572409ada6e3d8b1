/*
 * Millisecond clock source as a functional interface, so a lambda can implement it.
 */
package org.veltenia.barnard

public fun interface BarnardRelayMonotonicClock {
    public fun nowMilliseconds(): Long
}
