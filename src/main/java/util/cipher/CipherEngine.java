package util.cipher;

/**
 * Written from its callers in util: only the members they use.
 */
public class CipherEngine {

    public CipherEngine(util.xml.store.DocumentParser a0) {}

    public util.cipher.Credentials createLinker(String a0, java.util.Hashtable<String,String> a1, String a2) {
        return null;
    }

    public String encode(String a0, util.cipher.Credentials a1) {
        return "";
    }

    public void load(java.util.List<unnamed.SecureString> a0) {
    }
}
