package util.client.session.engine;

/**
 * A failed operation of a cipher engine.
 */
public class EngineException extends RuntimeException {
    public EngineException(String message) {
        super(message);
    }
}
