/*
 * A type implementing this reports through isValid whether it is valid.
 */
package unnamed;

public interface Validatable3
{
    boolean isValid();
}
