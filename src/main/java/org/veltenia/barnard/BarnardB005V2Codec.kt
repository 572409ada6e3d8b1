/*
 * Decodes a B005 v2 payload. Big-endian, each field read once, in this order:
 *
 *   1  format version, 2
 *   1  display name length N
 *   N  display name, UTF-8
 *   8  payload b004AdoptionScopeHash
 *  32  credential id
 *  32  credential eventId
 *   8  credential b004AdoptionScopeHash
 *  32  credential displayNameHash
 *   1  credential admissionMode (ordinal)
 *   8  credential validFromUnixSeconds
 *   8  credential validUntilUnixSeconds
 *   4  credential censusWindowSeconds
 *  32  census credentialId
 *   8  census windowIndex
 *   2  census qualifiedVoterCount
 *   2  census eligibleVoterCount
 *  33  census authority public key (compressed secp256k1)
 *
 * A first byte other than 2 is UNSUPPORTED_VERSION, too few bytes or any byte left over is
 * INVALID_LENGTH, and an admission-mode byte that is no ordinal is INVALID_FIELD. Hashes and
 * signatures are not checked here.
 */
package org.veltenia.barnard

import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

internal object BarnardB005V2Codec {
    private const val FORMAT_VERSION: Byte = 2

    fun decode(bytes: ByteArray): BarnardB005V2Payload {
        if (bytes.isEmpty()) adoptionFailure(BarnardAdoptionProtocolError.INVALID_LENGTH)
        if (bytes[0] != FORMAT_VERSION) adoptionFailure(BarnardAdoptionProtocolError.UNSUPPORTED_VERSION)
        val buffer = ByteBuffer.wrap(bytes, 1, bytes.size - 1)
        val payload = try {
            val displayName = String(buffer.take(buffer.get().toInt() and 0xFF), Charsets.UTF_8)
            val scopeHash = buffer.take(8)
            val credentialId = buffer.take(32)
            val eventId = buffer.take(32)
            val credentialScopeHash = buffer.take(8)
            val displayNameHash = buffer.take(32)
            val admissionMode = BarnardAdoptionAdmissionMode.entries.getOrNull(buffer.get().toInt() and 0xFF)
                ?: adoptionFailure(BarnardAdoptionProtocolError.INVALID_FIELD)
            val credential = BarnardAdoptionCredential(
                credentialId = credentialId,
                unsignedBody = BarnardAdoptionCredential.UnsignedBody(
                    eventId = eventId,
                    b004AdoptionScopeHash = credentialScopeHash,
                    displayNameHash = displayNameHash,
                    admissionMode = admissionMode,
                    validFromUnixSeconds = buffer.getLong().toULong(),
                    validUntilUnixSeconds = buffer.getLong().toULong(),
                    censusWindowSeconds = buffer.getInt().toUInt(),
                ),
            )
            val census = BarnardSignedWindowCensus(
                unsignedBody = BarnardSignedWindowCensus.UnsignedBody(
                    credentialId = buffer.take(32),
                    windowIndex = buffer.getLong().toULong(),
                    qualifiedVoterCount = buffer.getShort().toUShort(),
                    eligibleVoterCount = buffer.getShort().toUShort(),
                ),
                authorityPublicKey = buffer.take(33),
            )
            BarnardB005V2Payload(displayName, scopeHash, credential, census)
        } catch (_: BufferUnderflowException) {
            adoptionFailure(BarnardAdoptionProtocolError.INVALID_LENGTH)
        }
        if (buffer.hasRemaining()) adoptionFailure(BarnardAdoptionProtocolError.INVALID_LENGTH)
        return payload
    }

    private fun ByteBuffer.take(length: Int): ByteArray = ByteArray(length).also { get(it) }
}
