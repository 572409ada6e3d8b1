/*
 * Serving needs both flags true, so the default policy never permits serving.
 */
package org.veltenia.barnard

data class BarnardEventInfoServePolicy(
    val organizerDesignated: Boolean = false,
    val eventActiveForDiscovery: Boolean = false
) {
    internal val mayServe: Boolean
        get() = organizerDesignated && eventActiveForDiscovery
}
