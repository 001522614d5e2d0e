/*
 * Response variant built from a numeric code, a maintenance error or an unknown error, each passed
 * to the Response constructor. The too-many-failed-attempts constructor uses code 21 and keeps the
 * error in tooManyAttemptsError, which stays null for the other constructors; createDefault uses
 * code 100.
 */
package unnamed;

import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.TooManyFailedAttemptsError;

public final class ApiErrorResult extends Response {
    public TooManyFailedAttemptsError tooManyAttemptsError;

    public ApiErrorResult(int code) {
        super(code);
    }

    public ApiErrorResult(MaintenanceError e) {
        super(e);
    }

    public ApiErrorResult(fr.mivaro.idn.core.errors.UnknownError e) {
        super(e);
    }

    public ApiErrorResult(TooManyFailedAttemptsError tooManyAttemptsError) {
        super(21);
        this.tooManyAttemptsError = tooManyAttemptsError;
    }

    public static ApiErrorResult createDefault() {
        return new ApiErrorResult(100);
    }
}
