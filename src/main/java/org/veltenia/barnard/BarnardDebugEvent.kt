/*
 * Data class holding a millisecond timestamp, a level, a name and an optional map whose values may
 * be null.
 */
package org.veltenia.barnard

data class BarnardDebugEvent(
    val timestampMs: Long,
    val level: String,
    val name: String,
    val data: Map<String, Any?>?,
)
