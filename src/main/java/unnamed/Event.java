package unnamed;

/**
 * The view models' name for a {@link LiveEvent}.
 */
public class Event<T> extends LiveEvent<T> {
}
