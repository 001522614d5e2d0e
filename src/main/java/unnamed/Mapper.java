/*
 * Single-method interface turning a y42 input into an arbitrary Object.
 */
package unnamed;

public interface Mapper<T> {

   Object map(y42 input);
}
