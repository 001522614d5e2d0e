/*
 * Subtype of BaseMarker that declares no members of its own.
 */
package unnamed;

public abstract interface LinkedMarker extends BaseMarker {

}
