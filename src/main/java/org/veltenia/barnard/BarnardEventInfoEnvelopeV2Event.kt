/*
 * Immutable value pairing a peripheral id with the event info of a v2 envelope, the receiver's
 * trust level for it and its scheduling fields.
 */
package org.veltenia.barnard

data class BarnardEventInfoEnvelopeV2Event(
    val peripheralId: String,
    val eventInfo: BarnardEventInfo,
    val receiverState: BarnardB005ReceiverState,
    val schedulingFields: BarnardB005SchedulingFields,
)
