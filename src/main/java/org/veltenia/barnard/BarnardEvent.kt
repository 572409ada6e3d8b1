/*
 * Puts each kind of payload under one sealed hierarchy, so a listener can handle every case with
 * an exhaustive `when`. Each subclass wraps exactly one payload object and adds no logic of its
 * own.
 */
package org.veltenia.barnard

sealed class BarnardEvent {
  data class State(val state: BarnardState) : BarnardEvent()
  data class Constraint(val constraint: BarnardConstraintEvent) : BarnardEvent()
  data class Error(val error: BarnardErrorEvent) : BarnardEvent()
  data class Detection(val detection: BarnardDetectionEvent) : BarnardEvent()
  /**
   * RSSI の更新を通知する event。
   */
  data class RssiUpdate(val update: BarnardRssiUpdateEvent) : BarnardEvent()
  data class EventInfoHint(val hint: BarnardEventInfoHintEvent) : BarnardEvent()
  data class EventInfoEnvelopeV2(val envelope: BarnardEventInfoEnvelopeV2Event) : BarnardEvent()
  data class RelayDecision(val relay: BarnardRelayDecisionEvent) : BarnardEvent()
}
