/*
 * Builds a KeysetInfo summary from a KeyedPrimitives keyset. Every entry in every list of the
 * keyset's entries map becomes a KeysetInfo entry with its mapped status, key id and format info.
 * The entries are collected into an unmodifiable list. If the keyset has a primary entry, its key
 * id must appear among the entries; otherwise building fails with an IllegalStateException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KeysetManager {

    public static final Factory INSTANCE = new Factory();

    public static <P> KeysetInfo buildKeyset(KeyedPrimitives<P> keyset) {
        List<KeysetInfo.Entry> entries = new ArrayList();

        KeysetAnnotations keysetFormat = KeysetAnnotations.EMPTY;
        KeysetAnnotations annotations = keyset.annotations;

        for (List<KeyedPrimitives.Entry<P>> multimapKeys : keyset.entries.values()) {
            for (KeyedPrimitives.Entry currentEntry : multimapKeys) {
                KeyState entryStatus;
                // Each known status maps to the KeyState of the same name. Any other value throws
                // IllegalStateException.
                switch (currentEntry.status) {
                    case ENABLED:
                        entryStatus = KeyState.ENABLED;
                        break;
                    case DISABLED:
                        entryStatus = KeyState.DISABLED;
                        break;
                    case DESTROYED:
                        entryStatus = KeyState.DESTROYED;
                        break;
                    default:
                        throw new IllegalStateException("Unknown key status");
                }

                KeysetInfo.Entry keysetEntry = new KeysetInfo.Entry(
                        entryStatus, currentEntry.keyId, currentEntry.keyData.formatInfo());

                entries.add(keysetEntry);
            }
        }

        List<KeysetInfo.Entry> immutableEntryList =
                Collections.unmodifiableList(entries);

        KeyedPrimitives.Entry<P> primaryEntry = keyset.primary;
        // Stays null when the keyset has no primary, and KeysetInfo then receives null.
        Integer primaryKeyId = null;
        if (primaryEntry != null) {
            primaryKeyId = keyset.primary.keyId;
        }

        try {
            if (primaryKeyId != null) {
                boolean primaryFound = false;
                // Linear search over the entries. For example, with entries holding ids 1 and 2
                // and a primary id of 3, nothing matches and the exception below is thrown.
                for (KeysetInfo.Entry entry : immutableEntryList) {
                    if (entry.keyId == primaryKeyId.intValue()) {
                        primaryFound = true;
                        break;
                    }
                }
                if (!primaryFound) {
                    throw new GeneralSecurityException(
                            "primary key ID is not present in entries");
                }
            }

            return new KeysetInfo(
                    annotations, immutableEntryList, primaryKeyId);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }


    public static final class Factory
        implements KeysetMonitor.Logger {

    }

}
