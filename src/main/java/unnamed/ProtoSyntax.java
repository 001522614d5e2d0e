/*
 * Two syntax levels a protocol buffer definition can declare.
 */
package unnamed;

public enum ProtoSyntax {
    PROTO2,
    PROTO3
}
