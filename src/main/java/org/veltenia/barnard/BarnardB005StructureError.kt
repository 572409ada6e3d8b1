/*
 * Names each structural check that can fail, from container length down to display-name length.
 */
package org.veltenia.barnard

internal enum class BarnardB005StructureError {
    CONTAINER_LENGTH,
    FORMAT_VERSION,
    HOP_COUNT,
    ENVELOPE_LENGTH,
    ENVELOPE_VERSION,
    ENVELOPE_TOO_SMALL,
    KEY_COUNT,
    FIELD_LAYOUT,
    JOIN_MODE,
    ENIN_SECONDS,
    EVENT_CODE_HASH_TLV_TYPE,
    DISPLAY_NAME_LENGTH,
}
