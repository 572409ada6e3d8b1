/*
 * Maps each value one-to-one to and from BarnardCrypto.EninMode. Both `when` expressions are
 * exhaustive, so adding a constant on either side fails to compile until it is mapped.
 */
package org.veltenia.barnard

/**
 * ENIN の配置モードを選択する。
 *
 * - FIXED_LENGTH: ENIN を固定長で配置する
 * - BEACON_SLOT: beacon のスロット方式で配置する
 */
enum class BarnardEninMode {
  FIXED_LENGTH,
  BEACON_SLOT;

  internal fun toInternal(): BarnardCrypto.EninMode {
    return when (this) {
      FIXED_LENGTH -> BarnardCrypto.EninMode.FIXED_LENGTH
      BEACON_SLOT -> BarnardCrypto.EninMode.BEACON_SLOT
    }
  }

  companion object {
    fun fromInternal(mode: BarnardCrypto.EninMode): BarnardEninMode {
      return when (mode) {
        BarnardCrypto.EninMode.FIXED_LENGTH -> FIXED_LENGTH
        BarnardCrypto.EninMode.BEACON_SLOT -> BEACON_SLOT
      }
    }
  }
}
