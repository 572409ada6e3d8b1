/*
 * Lists the reasons adoption input can be rejected; BarnardAdoptionProtocolException uses each
 * constant's name as its message.
 */
package org.veltenia.barnard

public enum class BarnardAdoptionProtocolError { INVALID_LENGTH, UNSUPPORTED_VERSION, INVALID_FIELD }
