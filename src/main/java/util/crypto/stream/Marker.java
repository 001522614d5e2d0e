/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package util.crypto.stream;

public interface Marker {
}
