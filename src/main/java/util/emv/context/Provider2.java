/*
 * Supplies a VisitContext on demand through a single provide method.
 */
package util.emv.context;

import unnamed.VisitContext;

public interface Provider2 {
    VisitContext provide();
}
