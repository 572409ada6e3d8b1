/*
 * Carries a constraint code with an optional message and required action.
 */
package org.veltenia.barnard

data class BarnardConstraintEvent(
    val code: String,
    val message: String?,
    val requiredAction: String?,
)
