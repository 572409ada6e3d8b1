/*
 * Lists the reasons event info can be rejected; BarnardEventInfoException uses each constant's
 * name as its message.
 */
package org.veltenia.barnard

enum class BarnardEventInfoError {
    INVALID_PAYLOAD_LENGTH,
    UNSUPPORTED_FORMAT_VERSION,
    TRUNCATED_TLV,
    ZERO_TLV_TYPE,
    UNORDERED_TLV_TYPES,
    MISSING_DISPLAY_NAME,
    MISSING_EVENT_CODE_HASH,
    INVALID_DISPLAY_NAME,
    INVALID_EVENT_CODE_HASH,
    EVENT_CODE_HASH_MISMATCH
}
