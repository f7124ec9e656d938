/*
 * Creates the sending side of a libsignal session from a recipient's PreKeyBundle, acting as Alice
 * in the handshake, without checking the signature on the signed pre-key. processPreKeyBundle
 * checks the identity and derives fresh state with RatchetingSession. It then writes the identity
 * and the session back to the stores held since construction.
 */
package com.calnevio.base.secret;

import org.whispersystems.libsignal.InvalidKeyException;
import org.whispersystems.libsignal.SessionCipher;
import org.whispersystems.libsignal.SignalProtocolAddress;
import org.whispersystems.libsignal.UntrustedIdentityException;
import org.whispersystems.libsignal.ecc.Curve;
import org.whispersystems.libsignal.ecc.ECKeyPair;
import org.whispersystems.libsignal.ecc.ECPublicKey;
import org.whispersystems.libsignal.ratchet.AliceSignalProtocolParameters;
import org.whispersystems.libsignal.ratchet.RatchetingSession;
import org.whispersystems.libsignal.state.IdentityKeyStore;
import org.whispersystems.libsignal.state.PreKeyBundle;
import org.whispersystems.libsignal.state.PreKeyStore;
import org.whispersystems.libsignal.state.SessionRecord;
import org.whispersystems.libsignal.state.SessionStore;
import org.whispersystems.libsignal.state.SignalProtocolStore;
import org.whispersystems.libsignal.state.SignedPreKeyStore;
import org.whispersystems.libsignal.util.guava.Optional;

public class NoSignatureSessionBuilder {

  private final SessionStore      sessionStore;
  private final PreKeyStore       preKeyStore;
  private final SignedPreKeyStore signedPreKeyStore;
  private final IdentityKeyStore  identityKeyStore;

  private final SignalProtocolAddress remoteAddress;

  public NoSignatureSessionBuilder(SessionStore sessionStore, PreKeyStore preKeyStore,
                                   SignedPreKeyStore signedPreKeyStore, IdentityKeyStore identityKeyStore,
                                   SignalProtocolAddress remoteAddress)
  {
    this.sessionStore      = sessionStore;
    this.preKeyStore       = preKeyStore;
    this.signedPreKeyStore = signedPreKeyStore;
    this.identityKeyStore  = identityKeyStore;
    this.remoteAddress     = remoteAddress;
  }

  /**
   * A SignalProtocolStore implements all four store interfaces, so the same object fills every
   * role.
   */
  public NoSignatureSessionBuilder(SignalProtocolStore store, SignalProtocolAddress remoteAddress) {
    this(store, store, store, store, remoteAddress);
  }

  /**
   * Builds a new session from a {@link PreKeyBundle}, without verifying the signature of its signed pre-key.
   *
   * @param preKey A pre-key bundle from the destination recipient.
   *
   * @throws InvalidKeyException when the {@link PreKeyBundle} has no signed pre-key.
   * @throws UntrustedIdentityException when the {@link org.whispersystems.libsignal.IdentityKey} of the PreKeyBundle
   * is untrusted.
   */
  public void processPreKeyBundle(PreKeyBundle preKey)
      throws InvalidKeyException, UntrustedIdentityException
  {
    // Holding libsignal's global session lock keeps SessionCipher instances from using this
    // session record while it is replaced.
    synchronized (SessionCipher.SESSION_LOCK) {
      if (!identityKeyStore.isTrustedIdentity(remoteAddress, preKey.getIdentityKey(), IdentityKeyStore.Direction.SENDING)) {
        throw new UntrustedIdentityException(remoteAddress.getName(), preKey.getIdentityKey());
      }
      // The signed pre-key serves as both their signed key and their first ratchet key, so a
      // bundle without one cannot start a session.
      if (preKey.getSignedPreKey() == null) {
        throw new InvalidKeyException("No signed prekey!");
      }

      SessionRecord      sessionRecord   = sessionStore.loadSession(remoteAddress);
      // A new ephemeral base key is made for each bundle; its public half goes to the recipient in
      // the first pre-key message.
      ECKeyPair ourBaseKey       = Curve.generateKeyPair();
      ECPublicKey        theirSignedPreKey = preKey.getSignedPreKey();
      // The one-time pre-key is optional, and its id is recorded only when the key is present.
      Optional<ECPublicKey> theirOneTimePreKey = Optional.fromNullable(preKey.getPreKey());
      Optional<Integer>     theirOneTimePreKeyId = theirOneTimePreKey.isPresent() ?
              Optional.of(preKey.getPreKeyId()) :
              Optional.absent();

      AliceSignalProtocolParameters.Builder parameters = AliceSignalProtocolParameters.newBuilder();

      parameters.setOurBaseKey(ourBaseKey)
              .setOurIdentityKey(identityKeyStore.getIdentityKeyPair())
              .setTheirIdentityKey(preKey.getIdentityKey())
              .setTheirSignedPreKey(theirSignedPreKey)
              .setTheirRatchetKey(theirSignedPreKey)
              .setTheirOneTimePreKey(theirOneTimePreKey);

      // An existing session is archived, not overwritten, so it stays among the record's previous
      // states for decrypting messages made under it.
      if (!sessionRecord.isFresh()) sessionRecord.archiveCurrentState();

      RatchetingSession.initializeSession(sessionRecord.getSessionState(), parameters.create());

      // Until the peer replies, outgoing messages are pre-key messages carrying these ids and the
      // base key, so the recipient can build its matching session.
      sessionRecord.getSessionState().setUnacknowledgedPreKeyMessage(theirOneTimePreKeyId, preKey.getSignedPreKeyId(), ourBaseKey.getPublicKey());
      sessionRecord.getSessionState().setLocalRegistrationId(identityKeyStore.getLocalRegistrationId());
      sessionRecord.getSessionState().setRemoteRegistrationId(preKey.getRegistrationId());
      sessionRecord.getSessionState().setAliceBaseKey(ourBaseKey.getPublicKey().serialize());

      // Saving the identity makes later trust checks for this address compare against this
      // bundle's key.
      identityKeyStore.saveIdentity(remoteAddress, preKey.getIdentityKey());
      sessionStore.storeSession(remoteAddress, sessionRecord);
    }
  }

}
