/*
 * Immutable snapshot of scanning, advertising, event, enin timing, beacon chain and reason code.
 */
package org.veltenia.barnard

data class BarnardState(
    val isScanning: Boolean,
    val isAdvertising: Boolean,
    val eventCode: String?,
    val eninMode: BarnardEninMode,
    val eninSeconds: Long,
    val beaconChain: BarnardBeaconChain,
    val reasonCode: String?,
)
