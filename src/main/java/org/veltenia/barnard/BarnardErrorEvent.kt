/*
 * Carries one error as a code, a message and a recoverable flag that may be null.
 */
package org.veltenia.barnard

data class BarnardErrorEvent(
  val code: String,
  val message: String,
  val recoverable: Boolean?,
)
