/*
 * Signals rejected adoption input as an IllegalArgumentException while keeping the typed error
 * available; adoptionFailure throws it.
 */
package org.veltenia.barnard

public class BarnardAdoptionProtocolException(
    public val error: BarnardAdoptionProtocolError,
) : IllegalArgumentException(error.name)

internal fun adoptionFailure(error: BarnardAdoptionProtocolError): Nothing =
    throw BarnardAdoptionProtocolException(error)
