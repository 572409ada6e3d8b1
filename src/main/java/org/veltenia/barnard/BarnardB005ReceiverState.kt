/*
 * Lists receiver trust levels, from unverified to registry verified.
 */
package org.veltenia.barnard

enum class BarnardB005ReceiverState { UNVERIFIED, RADIO_SELF_VERIFIED, REGISTRY_VERIFIED }
