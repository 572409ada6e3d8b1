/*
 * Namespace for the crypto layer's own types; it holds only the EnIN placement mode that
 * BarnardEninMode maps to and from.
 */
package org.veltenia.barnard

object BarnardCrypto {
    enum class EninMode { FIXED_LENGTH, BEACON_SLOT }
}
