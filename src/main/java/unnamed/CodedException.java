/*
 * Error that carries a base error code and a message, with an optional sub-code.
 */
package unnamed;

public final class CodedException extends BaseError {

    public final String message;
    /**
     * hasSubCode tells whether subCode is meaningful; the two-argument constructor leaves subCode
     * at 0 with hasSubCode false.
     */
    public final boolean hasSubCode;
    public final int subCode;

    public CodedException(int errorCode, String message) {
        super(errorCode);
        this.message = message;
        this.hasSubCode = false;
        this.subCode = 0;
    }

    public CodedException(int errorCode, int subErrorCode, String message) {
        super(errorCode);
        this.hasSubCode = true;
        this.subCode = subErrorCode;
        this.message = message;
    }

}
