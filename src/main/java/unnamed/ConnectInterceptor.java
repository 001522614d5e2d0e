/*
 * Interceptor step that opens a connection for the call and hands the rest of the chain an
 * exchange bound to it. Under the call's lock it first checks that the call still expects
 * exchanges and has neither a request nor a response body open. It then asks the call's exchange
 * finder for a codec, stores the new exchange on the call, and marks both bodies open. It proceeds
 * only if the call was not canceled, and rethrows any throwable unchanged through sneakyThrow.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.connection.RouteException;

public final class ConnectInterceptor implements Interceptor {
    public static final ConnectInterceptor INSTANCE = new ConnectInterceptor();

    @Override
    public final Response intercept(RealInterceptorChain chain) {
        try {
            RealCall call = chain.call;
            synchronized (call) {
                if (!call.expectMoreExchanges) {
                    throw new IllegalStateException("released".toString());
                } else if (!(!call.responseBodyOpen)) {
                    throw new IllegalStateException("Check failed.".toString());
                } else if (!(!call.requestBodyOpen)) {
                    throw new IllegalStateException("Check failed.".toString());
                } else {
                    Unit unit = Unit.INSTANCE;
                }
            }
            ExchangeFinder exchangeFinder = call.exchangeFinder;
            kotlin.jvm.internal.Intrinsics.checkNotNull(exchangeFinder);
            OkHttpClient client = call.client;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "client");
            ExchangeCodec codec;
            try {
                // The final argument is true for any request method other than GET; the codec
                // comes from the connection this lookup returns.
                codec = exchangeFinder.a(chain.connectTimeoutMillis, chain.readTimeoutMillis, chain.writeTimeoutMillis, client.A, !kotlin.jvm.internal.Intrinsics.areEqual(chain.request.method, "GET")).newCodec(client, chain);
            } catch (RouteException e) {
                // A RouteException is reported with the exception it carries and rethrown as is; a
                // plain IOException is reported and then wrapped in a RouteException, so callers
                // see route failures as one type.
                exchangeFinder.trackFailure(e.w);
                throw e;
            } catch (IOException e2) {
                exchangeFinder.trackFailure(e2);
                throw new RouteException(e2);
            }
            Exchange exchange = new Exchange(call, call.eventListener, exchangeFinder, codec);
            call.interceptorScopedExchange = exchange;
            call.exchange = exchange;
            synchronized (call) {
                // With both flags set, a second pass through this interceptor on the same call
                // fails the checks above.
                call.requestBodyOpen = true;
                call.responseBodyOpen = true;
            }
            if (!call.canceled) {
                // Continues with a copy of the chain that carries the new exchange.
                return RealInterceptorChain.a(chain, 0, exchange, null, 61).proceed(chain.request);
            }
            throw new IOException("Canceled");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on the interceptor method.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
