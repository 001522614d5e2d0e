package util.auth;

/**
 * Where the answer to an authentication request stands; a wrong secret code comes with the
 * number of attempts left.
 */
public class AuthState {

    public enum Status {
        ACCEPTING_OR_REJECTING,
        SUCCESS_ACCEPTED,
        SUCCESS_REJECTED,
        ERROR_WRONG_SECRET_CODE,
        EXPIRED,
        ERROR_UNKNOWN
    }

    public final Status status;
    public final int attemptsLeft;

    public AuthState(Status status) {
        this(status, 0);
    }

    public AuthState(Status status, int attemptsLeft) {
        this.status = status;
        this.attemptsLeft = attemptsLeft;
    }
}
