/*
 * Data class holding one detection: timestamp, rssi, format version, two rpid strings, an enin,
 * and optional display ID and local name.
 */
package org.veltenia.barnard

data class BarnardDetectionEvent(
    val timestampMs: Long,
    val rssi: Int,
    val formatVersion: Int,
    val rpid: String,
    val reporterRpid: String,
    val detectedDisplayId: String?,
    val enin: Long,
    val debugLocalName: String?,
)
