/*
 * Tink key manager for envelope-encryption keys whose key-encryption key lives in a remote KMS. A
 * new key copies its format into the key's params and has its version reset. Turning a key into a
 * primitive looks up a KMS client by the KEK URI and hands its remote AEAD, together with the DEK
 * template, to KmsEnvelopeAead. Parsing and validation cover both the key and its format.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KmsEnvelopeAeadKeyManager extends KeyTypeManager {
   public KmsEnvelopeAeadKeyManager() {
      super(KmsEnvelopeAeadKey.class, new PrimitiveFactory(AeadPrimitive.class) {
         @Override
         public final Object getPrimitive(com.google.crypto.tink.shaded.protobuf.x message) throws GeneralSecurityException {
            KmsEnvelopeAeadKey key = (KmsEnvelopeAeadKey)message;
            String kekUri = key.getParams().getKekUri();
            // The same KEK URI both selects the KMS client and names the remote key that client
            // returns an AEAD for.
            RemoteAead remote = KmsClients.get(kekUri).getAead(kekUri);
            return new KmsEnvelopeAead(key.getParams().getDekTemplate(), remote);
         }
      });
   }

   @Override
   public final KeyTypeManager.KeyFactory<KmsEnvelopeAeadKeyFormat, KmsEnvelopeAeadKey> keyFactory() {
      return new KeyTypeManager.KeyFactory(KmsEnvelopeAeadKeyFormat.class) {
         @Override
         public final com.google.crypto.tink.shaded.protobuf.x createKey(com.google.crypto.tink.shaded.protobuf.x message) {
            KmsEnvelopeAeadKeyFormat format = (KmsEnvelopeAeadKeyFormat)message;
            com.google.crypto.tink.shaded.protobuf.n.a builder = KmsEnvelopeAeadKey.newBuilder();
            builder.m();
            // The whole format becomes the key's params, so the key keeps the KEK URI and DEK
            // template it was created from; the primitive factory later reads them back from
            // there.
            KmsEnvelopeAeadKey.setParams((KmsEnvelopeAeadKey)builder.w, format);
            KmsEnvelopeAeadKeyManager.this.getClass();
            builder.m();
            KmsEnvelopeAeadKey.resetVersion((KmsEnvelopeAeadKey)builder.w);
            return (KmsEnvelopeAeadKey)builder.k();
         }

         @Override
         public final com.google.crypto.tink.shaded.protobuf.x parseKeyFormat(ByteString data) {
            return KmsEnvelopeAeadKeyFormat.parseFrom(data, com.google.crypto.tink.shaded.protobuf.i.a());
         }

         @Override
         public final void validateKeyFormat(com.google.crypto.tink.shaded.protobuf.x message) throws GeneralSecurityException {
            KmsEnvelopeAeadKeyFormat format = (KmsEnvelopeAeadKeyFormat)message;
            // A format with an empty KEK URI or no DEK template is refused with
            // GeneralSecurityException.
            if(format.getKekUri().isEmpty() || !format.hasDekTemplate()) {
               throw new GeneralSecurityException("invalid key format: missing KEK URI or DEK template");
            }
         }
      };
   }

   @Override
   public final String getKeyType() {
      // Type URL that links stored keys to this manager; if it changed, existing keysets of this
      // type would no longer find this manager.
      return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
   }

   @Override
   public final KeyData.KeyMaterialType getPrimitiveType() {
      // Marks the key material as remote: the secret stays in the KMS, and only its URI is stored
      // in the key.
      return KeyData.KeyMaterialType.REMOTE;
   }

   @Override
   public final void validateKey(com.google.crypto.tink.shaded.protobuf.x message) throws GeneralSecurityException {
      // Only the version is checked here; the params are not validated.
      Validators.validateVersion(((KmsEnvelopeAeadKey)message).getVersion());
   }

   @Override
   public final com.google.crypto.tink.shaded.protobuf.x parseKey(ByteString data) {
      return KmsEnvelopeAeadKey.parseFrom(data, com.google.crypto.tink.shaded.protobuf.i.a());
   }
}
