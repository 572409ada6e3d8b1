/*
 * Represents a receipt as one of two cases, each mapped to a receiver state. Only the verified
 * case carries an envelope.
 */
package org.veltenia.barnard

internal sealed class BarnardB005EnvelopeV2Receipt {
    /**
     * This getter never yields REGISTRY_VERIFIED.
     */
    val receiverState: BarnardB005ReceiverState
        get() = when (this) {
            is RadioSelfVerified -> BarnardB005ReceiverState.RADIO_SELF_VERIFIED
            Unverified -> BarnardB005ReceiverState.UNVERIFIED
        }

    /**
     * Null whenever the receipt is Unverified.
     */
    val verifiedEnvelope: BarnardB005VerifiedEnvelope?
        get() = (this as? RadioSelfVerified)?.envelope

    data class RadioSelfVerified(val envelope: BarnardB005VerifiedEnvelope) : BarnardB005EnvelopeV2Receipt()
    object Unverified : BarnardB005EnvelopeV2Receipt()
}
