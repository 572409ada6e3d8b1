/*
 * Signals rejected input as an IllegalArgumentException while keeping the typed reason available.
 */
package org.veltenia.barnard

class BarnardEventInfoException(val reason: BarnardEventInfoError) : IllegalArgumentException(reason.name)
