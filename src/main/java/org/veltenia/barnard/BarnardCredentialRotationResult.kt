/*
 * Outcomes of rotation validation: a valid replacement or an inconsistency.
 */
package org.veltenia.barnard

internal enum class BarnardCredentialRotationResult {
    VALID_BOUNDARY_REPLACEMENT,
    CREDENTIAL_ROTATION_INCONSISTENCY,
}
