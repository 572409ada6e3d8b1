/*
 * Holds one peer observation as a handle string, three byte arrays and a registry verification.
 * Each array is copied when the object is built and again on every read, so outside code can never
 * alter the stored bytes.
 */
package org.veltenia.barnard

internal class BarnardDirectGattPeerObservation(
  val ephemeralPeerHandle: String,
  b004Value: ByteArray,
  b002Value: ByteArray,
  verifiedB005CredentialId: ByteArray,
  val registryVerification: BarnardRegistryVerification,
) {
  private val b004ValueBytes = b004Value.copyOf()
  private val b002ValueBytes = b002Value.copyOf()
  private val verifiedB005CredentialIdBytes = verifiedB005CredentialId.copyOf()

  val b004Value: ByteArray
    get() = b004ValueBytes.copyOf()

  val b002Value: ByteArray
    get() = b002ValueBytes.copyOf()

  val verifiedB005CredentialId: ByteArray
    get() = verifiedB005CredentialIdBytes.copyOf()
}
