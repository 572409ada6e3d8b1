/*
 * Decides whether verified census candidates may be relayed, keyed by tuple. record stores a
 * tuple's first payload, flags repeats and marks differing payloads as equivocation, and
 * relayDisposition reads that state back. prune advances a forward-only window floor and moves
 * older tuples into a bounded expired set. Every method locks the instance, so the map, the set
 * and the floor change together.
 */
package org.veltenia.barnard

internal class BarnardCensusRelayCache(
    maximumActiveTuples: Int,
    maximumPayloadsPerConflict: Int,
) {
    /**
     * Holds the distinct payloads seen for one tuple; once equivocated is set, nothing resets it.
     */
    private data class Entry(
        var payloads: MutableList<ByteArray>,
        var equivocated: Boolean,
    )

    private val maximumActiveTuples = maximumActiveTuples.coerceAtLeast(1)
    /**
     * Clamped to exactly 2, so a tuple keeps its first payload plus one conflicting one.
     */
    private val maximumPayloadsPerConflict = maximumPayloadsPerConflict.coerceIn(2, 2)
    private val entries = LinkedHashMap<BarnardCensusTuple, Entry>()
    private val expired = LinkedHashSet<BarnardCensusTuple>()
    private var expiredWindowFloor: ULong = 0uL

    @Synchronized
    fun record(candidate: BarnardVerifiedCensusCandidate): BarnardRelayCacheResult {
        val tuple = candidate.censusTuple
        // A tuple below the floor or in the expired set is rejected even if it never entered the
        // active map.
        if (tuple.windowIndex < expiredWindowFloor || tuple in expired) {
            return BarnardRelayCacheResult.EXPIRED
        }
        val entry = entries[tuple]
        return when {
            entry == null -> {
                // Only new tuples are refused when the map is full; prune is what frees slots.
                if (entries.size >= maximumActiveTuples) return BarnardRelayCacheResult.CAPACITY_EXCEEDED
                entries[tuple] = Entry(mutableListOf(candidate.exactB005Bytes), equivocated = false)
                BarnardRelayCacheResult.ACCEPTED_FOR_RELAY
            }
            entry.payloads.any { it.contentEquals(candidate.exactB005Bytes) } ->
                BarnardRelayCacheResult.DUPLICATE
            else -> {
                // A different payload for the same tuple marks the tuple as equivocated.
                if (entry.payloads.size < maximumPayloadsPerConflict) entry.payloads.add(candidate.exactB005Bytes)
                // Set even when the list is full, so a third distinct payload still reports
                // equivocation without being stored.
                entry.equivocated = true
                BarnardRelayCacheResult.CENSUS_EQUIVOCATION
            }
        }
    }

    @Synchronized
    fun relayDisposition(tuple: BarnardCensusTuple): BarnardRelayDisposition {
        if (tuple.windowIndex < expiredWindowFloor || tuple in expired) {
            return BarnardRelayDisposition.EXPIRED
        }
        val entry = entries[tuple]
        return when {
            entry?.equivocated == true -> BarnardRelayDisposition.BLOCKED_BY_EQUIVOCATION
            entry != null -> BarnardRelayDisposition.RELAYABLE
            else -> BarnardRelayDisposition.NOT_OBSERVED
        }
    }

    @Synchronized
    fun retainedPayloadCount(tuple: BarnardCensusTuple): Int = entries[tuple]?.payloads?.size ?: 0

    @Synchronized
    fun prune(expiredWindowFloor: ULong) {
        // The floor only ever moves forward.
        if (expiredWindowFloor > this.expiredWindowFloor) {
            this.expiredWindowFloor = expiredWindowFloor
        }
        entries.keys
            .filter { it.windowIndex < this.expiredWindowFloor }
            .forEach { tuple ->
                entries.remove(tuple)
                expired.add(tuple)
            }
        // Keep the expired set bounded by dropping the oldest tuples first.
        while (expired.size > maximumActiveTuples) {
            expired.remove(expired.first())
        }
    }
}
