/*
 * Data class holding one RSSI update: timestamp, rpid and the new rssi.
 */
package org.veltenia.barnard

data class BarnardRssiUpdateEvent(
    val timestampMs: Long,
    val rpid: String,
    val rssi: Int,
)
