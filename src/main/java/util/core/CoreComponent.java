package util.core;

/**
 * The process's core component of line A's application. It is built after the runtime is set up
 * (the temporary directory and the preloads), so whatever it later reads already sees them; its
 * callers only hold it.
 */
public class CoreComponent {
}
