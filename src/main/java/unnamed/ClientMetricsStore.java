package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * The transport runtime's store of client metrics (events dropped, last upload time), which the
 * served runtime does not have. Reset runs SwitchingCallback's reset of the two tables in one
 * transaction, stamping the upload time with the store's clock.
 */
public final class ClientMetricsStore {
    public final SQLiteDatabase database;
    public final Clock clock;

    public ClientMetricsStore(SQLiteDatabase database, Clock clock) {
        this.database = database;
        this.clock = clock;
    }

    public void reset() {
        database.beginTransaction();
        try {
            new SwitchingCallback(0, clock).apply(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
