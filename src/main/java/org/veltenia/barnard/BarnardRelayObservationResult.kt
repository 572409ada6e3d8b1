/*
 * Four results of a relay observation, declared from ACCEPTED to REJECTED.
 */
package org.veltenia.barnard

public enum class BarnardRelayObservationResult {
    ACCEPTED,
    DUPLICATE,
    SATURATED,
    REJECTED,
}
