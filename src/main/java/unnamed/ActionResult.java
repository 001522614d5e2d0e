/*
 * Immutable outcome of an action: a Status2 plus at most one detail, either an integer code or an
 * UnknownError, chosen by which constructor is used, while the unused detail field stays null.
 */
package unnamed;

import fr.mivaro.idn.core.errors.UnknownError;

public final class ActionResult {

    public final Status2 status;
    /**
     * Boxed so it can be null when no code was given; the int constructor autoboxes its argument.
     */
    public final Integer code;
    public final UnknownError error;

    public ActionResult(Status2 status) {
        this.status = status;
        this.code = null;
        this.error = null;
    }

    public ActionResult(Status2 status, int code) {
        this.status = status;
        this.code = code;
        this.error = null;
    }

    public ActionResult(Status2 status, UnknownError error) {
        this.status = status;
        this.code = null;
        this.error = error;
    }

    public enum Status2 {
        ALREADY_EXPIRED,
        PENDING,
        EXPIRED,
        ACCEPTING_OR_REJECTING,
        ERROR_WRONG_SECRET_CODE,
        ERROR_UNKNOWN,
        SUCCESS_ACCEPTED,
        SUCCESS_REJECTED,
        EMPTY,
        READY
    }
}
