/*
 * Plain record of one relay decision; it keeps the caller's payloadDigest array uncopied.
 */
package org.veltenia.barnard

public class BarnardRelayDecisionEvent(
    public val decision: BarnardRelayDecision,
    public val payloadDigest: ByteArray,
    public val hop: Int,
    public val reason: String
)
