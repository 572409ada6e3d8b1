/*
 * How attendees are admitted to an adopted event; on the wire each constant is its ordinal.
 */
package org.veltenia.barnard

public enum class BarnardAdoptionAdmissionMode { OPEN, ORGANIZER_APPROVED }
