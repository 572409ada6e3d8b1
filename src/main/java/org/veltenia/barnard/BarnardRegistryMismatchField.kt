/*
 * Five constants naming record fields; declaration order fixes each ordinal.
 */
package org.veltenia.barnard

public enum class BarnardRegistryMismatchField {
    EVENT_ID, EVENT_CODE_HASH, KEY_SET_DIGEST, JOIN_MODE, VALIDITY_WINDOW
}
