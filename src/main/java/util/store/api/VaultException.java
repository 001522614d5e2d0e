package util.store.api;

/**
 * Written from its callers in util: only the members they use.
 */
public class VaultException extends RuntimeException {

    public VaultException(java.security.NoSuchAlgorithmException a0, String a1) { super(a1, a0); }

    public VaultException(java.security.cert.CertificateException a0, String a1) { super(a1, a0); }

    public VaultException(java.security.KeyStoreException a0, String a1) { super(a1, a0); }

    public VaultException(java.security.UnrecoverableEntryException a0, String a1) { super(a1, a0); }

    public VaultException(Object a0, String a1) { super(a1); }
}
