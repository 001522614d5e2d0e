package unnamed;

/**
 * The outcome of an entrypoint's request, known by its code (0 while it runs, 16 for an
 * activation token the backend refuses), or failed with an error.
 */
public class ErrorEvent extends Response<Object> {

    public ErrorEvent(int code) {
        super(code);
    }

    public ErrorEvent(Throwable error) {
        super(error);
    }
}
