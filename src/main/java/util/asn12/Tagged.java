package util.asn12;

/**
 * Marks values that are always tagged explicitly.
 */
public interface Tagged {

}
