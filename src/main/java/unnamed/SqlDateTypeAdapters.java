/*
 * Probes once, when the class loads, whether java.sql.Date can be loaded, and records the result
 * in HAS_SQL_TYPES. The static adapters and factories are filled only when the probe succeeds;
 * otherwise all five stay null, so callers must check the flag before using them.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;

public final class SqlDateTypeAdapters {
    public static final boolean HAS_SQL_TYPES;
    public static DateTypeAdapter.DateKind sqlDateAdapter;
    public static DateTypeAdapter.DateKind sqlTimestampAdapter;
    public static SqlDateAdapter.Factory dateAdapterFactory;
    public static SqlTimeAdapter.Factory timeAdapterFactory;
    public static SqlTimestampAdapter.Factory timestampAdapterFactory;

    static {
        boolean hasSqlTypes = false;
        try {
            // Class.forName throws ClassNotFoundException on runtimes without the java.sql
            // classes; the empty catch swallows it and leaves the flag false.
            Class.forName("java.sql.Date");
            hasSqlTypes = true;
        } catch (ClassNotFoundException e) {
        }
        HAS_SQL_TYPES = hasSqlTypes;
        if (hasSqlTypes) {
            // Converts a plain Date to java.sql.Date by carrying over its millisecond time; the
            // timestamp adapter below does the same for Timestamp.
            sqlDateAdapter = new DateTypeAdapter.DateKind(Date.class) {
                @Override
                public final java.util.Date convert(java.util.Date dateValue) {
                    return new Date(dateValue.getTime());
                }
            };
            sqlTimestampAdapter = new DateTypeAdapter.DateKind(Timestamp.class) {
                @Override
                public final java.util.Date convert(java.util.Date dateValue) {
                    return new Timestamp(dateValue.getTime());
                }
            };
            dateAdapterFactory = SqlDateAdapter.FACTORY;
            timeAdapterFactory = SqlTimeAdapter.FACTORY;
            timestampAdapterFactory = SqlTimestampAdapter.FACTORY;
        } else {
            sqlDateAdapter = null;
            sqlTimestampAdapter = null;
            dateAdapterFactory = null;
            timeAdapterFactory = null;
            timestampAdapterFactory = null;
        }
    }
}
