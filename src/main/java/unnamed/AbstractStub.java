/*
 * An abstract subclass of StubBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractStub extends StubBase {
}
