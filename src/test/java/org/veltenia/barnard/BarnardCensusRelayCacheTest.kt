/*
 * Exercises BarnardCensusRelayCache with candidates that decodeAndBind builds from sample payloads
 * at time 1 500, varying only the window index or the qualified voter count. The cases cover a
 * first record against repeats, conflicting payloads for one tuple, and the tuple limit together
 * with pruning by window index.
 */
package org.veltenia.barnard

import kotlin.test.Test
import kotlin.test.assertEquals

class BarnardCensusRelayCacheTest {
    private val definition = B005V2Sample.definition()

    /**
     * With both defaults the payload matches the sample, so two calls give equal payloads and the
     * same tuple.
     */
    private fun candidate(windowIndex: ULong = 5uL, qualifiedVoterCount: Int = 40) =
        BarnardVerifiedCensusCandidate.decodeAndBind(
            B005V2Sample.bytes(windowIndex = windowIndex, qualifiedVoterCount = qualifiedVoterCount),
            definition,
            1_500uL,
        )

    @Test
    fun firstRecordIsRelayableAndRepeatsAreDuplicates() {
        val cache = BarnardCensusRelayCache(maximumActiveTuples = 4, maximumPayloadsPerConflict = 2)
        val first = candidate()
        assertEquals(BarnardRelayDisposition.NOT_OBSERVED, cache.relayDisposition(first.censusTuple))
        assertEquals(BarnardRelayCacheResult.ACCEPTED_FOR_RELAY, cache.record(first))
        assertEquals(BarnardRelayDisposition.RELAYABLE, cache.relayDisposition(first.censusTuple))
        assertEquals(BarnardRelayCacheResult.DUPLICATE, cache.record(candidate()))
        assertEquals(1, cache.retainedPayloadCount(first.censusTuple))
    }

    @Test
    fun differingPayloadsForOneTupleBlockRelayAndKeepAtMostTwo() {
        val cache = BarnardCensusRelayCache(maximumActiveTuples = 4, maximumPayloadsPerConflict = 10)
        val tuple = candidate().censusTuple
        cache.record(candidate())
        // A different qualified count keeps the tuple (credential, domain, epoch, key hash,
        // window) but changes the payload, so it counts as equivocation. Even with a limit of 10,
        // only 2 payloads are expected to be kept.
        assertEquals(BarnardRelayCacheResult.CENSUS_EQUIVOCATION, cache.record(candidate(qualifiedVoterCount = 41)))
        assertEquals(BarnardRelayCacheResult.CENSUS_EQUIVOCATION, cache.record(candidate(qualifiedVoterCount = 42)))
        assertEquals(BarnardRelayDisposition.BLOCKED_BY_EQUIVOCATION, cache.relayDisposition(tuple))
        assertEquals(2, cache.retainedPayloadCount(tuple))
    }

    @Test
    fun capacityAndPruning() {
        val cache = BarnardCensusRelayCache(maximumActiveTuples = 1, maximumPayloadsPerConflict = 2)
        val old = candidate(windowIndex = 5uL)
        val next = candidate(windowIndex = 6uL)
        cache.record(old)
        // With one active tuple allowed, window 6 is refused while window 5 is still held.
        assertEquals(BarnardRelayCacheResult.CAPACITY_EXCEEDED, cache.record(next))
        // prune(6) expires window 5 and drops its payloads, which frees the slot for window 6. The
        // later prune(0) does not lower that cutoff: window 4 is still EXPIRED and window 6 stays
        // relayable.
        cache.prune(6uL)
        assertEquals(BarnardRelayCacheResult.EXPIRED, cache.record(old))
        assertEquals(BarnardRelayDisposition.EXPIRED, cache.relayDisposition(old.censusTuple))
        assertEquals(0, cache.retainedPayloadCount(old.censusTuple))
        assertEquals(BarnardRelayCacheResult.ACCEPTED_FOR_RELAY, cache.record(next))
        cache.prune(0uL)
        assertEquals(BarnardRelayCacheResult.EXPIRED, cache.record(candidate(windowIndex = 4uL)))
        assertEquals(BarnardRelayDisposition.RELAYABLE, cache.relayDisposition(next.censusTuple))
    }
}
