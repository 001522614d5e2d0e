/*
 * Pairs the request to send over the network with a cached response. Factory.isCacheable decides
 * whether a response may be stored: it first filters on the status code, then requires that
 * neither the response's nor the request's cache control sets no-store.
 */
package unnamed;

public final class CacheStrategy {
    public final HttpResponse cacheResponse;
    public final HttpRequest networkRequest;

    public CacheStrategy(HttpRequest request, HttpResponse response) {
        this.networkRequest = request;
        this.cacheResponse = response;
    }

    public static final class Factory {
        /**
         * Both arguments must be non-null. Example: a 200 response is stored unless the response
         * or the request sets no-store. A 302 also needs Expires, a max-age, or public or private
         * cache control.
         */
        public static boolean isCacheable(HttpRequest request, HttpResponse response) {
            java.util.Objects.requireNonNull(response, "response");
            java.util.Objects.requireNonNull(request, "request");
            boolean cacheable = false;
            int code = response.code;
            statusCheck: {
                // Codes 200, 203, 204, 300, 301, 308, 404, 405, 410, 414 and 501 pass straight to
                // the no-store check. 302 and 307 first go through the header check, and every
                // other code returns false.
                if (code != 200 && code != 410 && code != 414 && code != 501 && code != 203 && code != 204) {
                    if (code != 307) {
                        if (code == 308 || code == 404 || code == 405) {
                            break statusCheck;
                        }
                        switch (code) {
                            case 300:
                            case 301:
                                break statusCheck;
                            case 302:
                                break;
                            default:
                                return false;
                        }
                    }
                    // 302 and 307 responses need explicit caching headers
                    if (HttpResponse.header(response, "Expires") == null && response.cacheControl().maxAgeSeconds == -1 && !response.cacheControl().isPublic && !response.cacheControl().isPrivate) {
                        return false;
                    }
                }
            }
            if (!response.cacheControl().noStore) {
                // The request's parsed cache control is stored on the request the first time it is
                // needed, so later calls reuse it.
                CacheControl cacheControl = request.cacheControl;
                if (cacheControl == null) {
                    CacheControl defaults = CacheControl.defaultInstance;
                    cacheControl = ((CacheControl.Parser) null).parse(request.headers);
                    request.cacheControl = cacheControl;
                }
                if (!cacheControl.noStore) {
                    cacheable = true;
                }
            }
            return cacheable;
        }
    }
}
