/*
 * Immutable value pairing a peripheral id with event info and two omission flags.
 */
package org.veltenia.barnard

data class BarnardEventInfoHintEvent(
    val peripheralId: String,
    val eventInfo: BarnardEventInfo,
    val additionalNamesOmitted: Boolean,
    val additionalEventsOmitted: Boolean
)
