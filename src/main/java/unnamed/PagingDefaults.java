/*
 * PagingBase subclass that only adds the constant DEFAULT_VALUE, equal to 0.
 */
package unnamed;

public final class PagingDefaults extends PagingBase {
    public static final int DEFAULT_VALUE = 0;
}
