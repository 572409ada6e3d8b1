/*
 * Five possible results of a relay cache offer, in declared order.
 */
package org.veltenia.barnard

public enum class BarnardRelayCacheResult {
    ACCEPTED_FOR_RELAY,
    DUPLICATE,
    CENSUS_EQUIVOCATION,
    CAPACITY_EXCEEDED,
    EXPIRED,
}
