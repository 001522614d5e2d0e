package util.store;

import java.util.HashMap;
import java.util.Map;

import util.crypto.core.key.KeyHolder;
import util.crypto.core.key.KeyName;
import util.crypto.core.key.WritableStore;

/**
 * Keeps byte values in memory under their key names; values go in and out as copies.
 */
public class ByteMapStore implements WritableStore, KeyHolder {
    private final Map<Object, byte[]> values = new HashMap<>();

    public ByteMapStore() {}

    @Override
    public byte[] encode(KeyName keyName) {
        return read(keyName);
    }

    @Override
    public byte[] read(KeyName keyName) {
        byte[] value = values.get(keyName);
        return value == null ? null : value.clone();
    }

    @Override
    public void fill(KeyName keyName, byte[] bArr) {
        byte[] value = values.get(keyName);
        System.arraycopy(value, 0, bArr, 0, Math.min(value.length, bArr.length));
    }

    @Override
    public void write(KeyName keyName, byte[] bytes) {
        values.put(keyName, bytes == null ? null : bytes.clone());
    }
}
