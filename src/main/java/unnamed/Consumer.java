/*
 * Abstract callback that takes one value of type S and returns nothing.
 */
package unnamed;

public abstract class Consumer<S> {
    public abstract void consume(S param);
}
