package unnamed;

/**
 * The state of a request a screen waits for: loading, done (with its data), or failed (with the
 * error, or one of the failures the screens handle alike).
 */
public class Response<T> {
    public enum Status {
        LOADING,
        SUCCESS,
        ERROR,
        NO_INTERNET,
        SESSION_EXPIRED,
        CLIENT_UPDATE_REQUIRED,
        APP_UPDATE_REQUIRED
    }

    public final Status status;
    public final T data;
    public final Throwable error;
    /** The code of a failure known by number (20 invalid, 21 blocked, 22 expired, 100 default). */
    public int code;

    public Response(int code) {
        this(Status.ERROR, null, null);
        this.code = code;
    }

    public Response(Throwable error) {
        this(Status.ERROR, null, error);
    }

    public Response(Status status, T data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> Response<T> loading() {
        return new Response<>(Status.LOADING, null, null);
    }

    public static <T> Response<T> success() {
        return new Response<>(Status.SUCCESS, null, null);
    }

    public static <T> Response<T> success(T data) {
        return new Response<>(Status.SUCCESS, data, null);
    }

    public static <T> Response<T> error(Throwable error) {
        return new Response<>(Status.ERROR, null, error);
    }

    /** The failed state a request's error maps to. */
    public static <T> Response<T> failure(Throwable error) {
        if (error instanceof fr.mivaro.idn.core.errors.NoInternetError) {
            return noInternet();
        }
        if (error instanceof fr.mivaro.idn.core.errors.SessionExpiredError) {
            return sessionExpired();
        }
        if (error instanceof fr.mivaro.idn.core.errors.ClientUpdateRequiredError) {
            return clientUpdateRequired();
        }
        if (error instanceof fr.mivaro.idn.core.errors.AppUpdateRequiredError) {
            return appUpdateRequired();
        }
        return error(error);
    }

    public static <T> Response<T> noInternet() {
        return new Response<>(Status.NO_INTERNET, null, null);
    }

    public static <T> Response<T> sessionExpired() {
        return new Response<>(Status.SESSION_EXPIRED, null, null);
    }

    public static <T> Response<T> clientUpdateRequired() {
        return new Response<>(Status.CLIENT_UPDATE_REQUIRED, null, null);
    }

    public static <T> Response<T> appUpdateRequired() {
        return new Response<>(Status.APP_UPDATE_REQUIRED, null, null);
    }
}
