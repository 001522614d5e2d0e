/*
 * Interface that extends GrowableList and declares no members of its own.
 */
package unnamed;

public interface ExtendedRequestContract extends GrowableList {
}
