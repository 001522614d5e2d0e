/*
 * Immutable result types built from one shared Builder. The caller creates a Builder with id,
 * title, size and label, chains the optional setters, then calls one build method to pick the
 * result type. Each result constructor passes the builder to Info for the four common values and
 * reads only the extra fields it needs through Builder's static accessors. Fields that were never
 * set arrive as null or false.
 */
package util.network.http.model;

import java.util.List;

public class Models {
    /**
     * Adds the raw bytes, cookie and enabled flag to the common Info values.
     */
    public static class BytesResponse extends Info {
        public final byte[] data;
        public final Cookie cookie;
        public final boolean enabled;

        public BytesResponse(Models.Builder builder) {
            super(builder);
            data = Builder.dataOf(builder);
            cookie = Builder.cookieOf(builder);
            enabled = Builder.enabledOf(builder);
        }
    }

    /**
     * Base for every result type. Its four values are fixed when the Builder is constructed, and
     * subclasses fill them by calling super(builder) first.
     */
    public static class Info {
        public final int id;
        public final String title;
        public final int size;
        public final String label;

        public Info(Models.Builder builder) {
            id = Builder.idOf(builder);
            title = Builder.titleOf(builder);
            size = Builder.sizeOf(builder);
            label = Builder.labelOf(builder);
        }
    }

    /**
     * Common values plus the cookie given to setCookie and the enabled flag.
     */
    public static class CookieResult extends Info {
        public final Cookie cookie;
        public final boolean enabled;

        public CookieResult(Models.Builder builder) {
            super(builder);
            cookie = Builder.cookieOf(builder);
            enabled = Builder.enabledOf(builder);
        }
    }

    /**
     * Common values plus the list given to setNames.
     */
    public static class ListResult extends Info {
        public final List<String> names;

        public ListResult(Models.Builder builder) {
            super(builder);
            names = Builder.namesOf(builder);
        }
    }

    /**
     * Its cookie comes from setFallbackCookie, not setCookie. The field is not final, so it can be
     * replaced after construction.
     */
    public static class Record extends Info {
        public Cookie cookie;
        public final boolean enabled;

        public Record(Models.Builder builder) {
            super(builder);
            cookie = Builder.fallbackCookieOf(builder);
            enabled = Builder.enabledOf(builder);
        }
    }

    /**
     * Each setter returns this for chaining. One builder can produce several result types, and
     * these share the same data array, list and Cookie references.
     */
    public static class Builder {
        private List<String> names;
        private Cookie fallbackCookie;
        private byte[] data;
        private boolean enabled;
        private Cookie cookie;
        private final int id;
        private final String title;
        private int size;
        private final String label;

        public Builder(int id, String title, int size, String label) {
            this.id = id;
            this.title = title;
            this.size = size;
            this.label = label;
        }

        /**
         * This accessor and the other static ones below are how the result constructors read the
         * builder's private fields.
         */
        public static Cookie cookieOf(Builder builder) {
            return builder.cookie;
        }

        public static List namesOf(Builder builder) {
            return builder.names;
        }

        public static boolean enabledOf(Builder builder) {
            return builder.enabled;
        }

        public static int idOf(Builder builder) {
            return builder.id;
        }

        public static Cookie fallbackCookieOf(Builder builder) {
            return builder.fallbackCookie;
        }

        public Builder setCookie(Cookie cookie) {
            this.cookie = cookie;
            return this;
        }

        /**
         * Reads fallbackCookie. A cookie given only through setCookie does not reach a Record.
         */
        public Models.Record buildRecord() {
            return new Models.Record(this);
        }

        public Builder setFallbackCookie(Cookie cookie) {
            fallbackCookie = cookie;
            return this;
        }

        /**
         * Stores the array reference. BytesResponse keeps the same array, so later writes to it
         * show through.
         */
        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public Models.BytesResponse buildBytesResponse() {
            return new Models.BytesResponse(this);
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Models.Info buildInfo() {
            return new Models.Info(this);
        }

        public Models.CookieResult buildCookieResult() {
            return new Models.CookieResult(this);
        }

        /**
         * Stores the list reference. ListResult.names is that same list, so later changes to it
         * show through.
         */
        public Builder setNames(List<String> list) {
            names = list;
            return this;
        }

        public Models.ListResult buildListResult() {
            return new Models.ListResult(this);
        }

        public static int sizeOf(Builder builder) {
            return builder.size;
        }

        public static byte[] dataOf(Builder builder) {
            return builder.data;
        }

        public static String titleOf(Builder builder) {
            return builder.title;
        }

        public static String labelOf(Builder builder) {
            return builder.label;
        }
    }

    /**
     * Plain holder of a cookie's name, value, expiry, secure flag and optional payload. Nothing
     * here checks any of the fields.
     */
    public static class Cookie {
        public final Payload payload;
        public final String name;
        public final String value;
        public final long expires;
        public final boolean secure;

        public Cookie(String name, String value, long expires, boolean secure, Payload payload) {
            this.payload = payload;
            this.name = name;
            this.value = value;
            this.expires = expires;
            this.secure = secure;
        }
    }
}
