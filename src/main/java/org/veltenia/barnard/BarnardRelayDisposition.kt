/*
 * Four states a relay can report for a payload, NOT_OBSERVED first.
 */
package org.veltenia.barnard

public enum class BarnardRelayDisposition {
    NOT_OBSERVED,
    RELAYABLE,
    BLOCKED_BY_EQUIVOCATION,
    EXPIRED,
}
