/*
 * Combines Asn1Node and Element2 into one type that adds no members of its own.
 */
package util.asn12;

public interface Asn1Convertible extends Asn1Node, Element2 {

}
