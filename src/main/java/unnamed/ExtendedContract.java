/*
 * Marker interface that joins Contract and Node2 and adds no members.
 */
package unnamed;

public interface ExtendedContract extends Contract, Node2 {
}
