/*
 * Two-valued outcome returned by BarnardRegistryEventDefinition.verify, carrying no failure
 * reason.
 */
package org.veltenia.barnard

public enum class BarnardRegistryVerification { VERIFIED, UNVERIFIED }
