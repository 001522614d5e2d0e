/*
 * Wraps an unknown error, a maintenance error or a plain integer code as a Response by passing
 * each straight to the superclass constructor.
 */
package unnamed;

import fr.mivaro.idn.core.errors.MaintenanceError;

public final class ApiErrorException extends Response {
    public ApiErrorException(fr.mivaro.idn.core.errors.UnknownError unknownError) {
        super(unknownError);
    }

    public ApiErrorException(MaintenanceError maintenanceError) {
        super(maintenanceError);
    }

    public ApiErrorException(int apiError) {
        super(apiError);
    }

    /**
     * Goes through the integer constructor with one fixed code, so callers need not repeat it.
     */
    public static ApiErrorException createMaintenance() {
        return new ApiErrorException(100);
    }
}
