package org.veltenia.barnard

/**
 * `respondEventInfoRead` の internal outcome。
 * status と、値がある場合の payload を保持する。
 */
internal data class BarnardEngineRespondEventInfoReadOutcome(
  val status: Int,
  val value: ByteArray?,
)
