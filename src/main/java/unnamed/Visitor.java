/*
 * Single-method interface whose visit takes another Visitor.
 */
package unnamed;

public interface Visitor {
	void visit(Visitor visitor);
}
