/*
 * Exception subclass built from a message string alone, with no cause argument.
 */
package org.veltenia.barnard

class BarnardCryptoInputException(
    message: String,
) : Exception(message)
