/*
 * Carries validity-window and relay-expiry values, plus eninSeconds, with no checks.
 */
package org.veltenia.barnard

class BarnardB005SchedulingFields(
    val validFromEnin: Long,
    val validThroughEnin: Long,
    val relayExpiresAtEnin: Long,
    val eninSeconds: Int,
)
