/*
 * Three-way relay choice, also carried inside BarnardRelayDecisionEvent.
 */
package org.veltenia.barnard

public enum class BarnardRelayDecision { BROADCAST, KEEP, STOP }
