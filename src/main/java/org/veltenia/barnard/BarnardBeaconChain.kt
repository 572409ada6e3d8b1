/*
 * Names the beacon chain whose slots the SDK follows.
 */
package org.veltenia.barnard

enum class BarnardBeaconChain { MAINNET, TESTNET }
