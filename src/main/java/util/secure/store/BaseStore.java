package util.secure.store;

/**
 * What every store is opened with: the charset of its text ids, its name (the file it is kept in,
 * in the app's private storage) and the algorithm its password is hashed with.
 */
public class BaseStore {

    protected final String charset;
    protected final String name;
    protected final String algorithm;

    public BaseStore(String charset, String name, String algorithm) {
        this.charset = charset;
        this.name = name;
        this.algorithm = algorithm;
    }
}
