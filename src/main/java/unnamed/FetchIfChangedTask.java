/*
 * One object serves two interfaces. In b, kind picks which calls are made on an h6 target. In g,
 * the results of two dl2 tasks are compared, and work starts only when they differ. If the first
 * result's c equals the second result's c, g returns ol2.e(FALSE) and does nothing more. Otherwise
 * tx and then ux run on the source's executor, and the chain ends through an LreCallback on
 * repo.b. manager, first and second are cast in g, so they must be a qm0 and two dl2 instances.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class FetchIfChangedTask implements g91.a, xz {

	public final int kind;
	public final Object manager;
	public final Object first;
	public final Object second;

	public FetchIfChangedTask(int kind, Object manager, Object first, Object second) {
		this.kind = kind;
		this.manager = manager;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void b(Object target) {
		switch (this.kind) {
		// Kind 0 calls z, W and a0 in that order; every other kind calls only T. A target that is
		// not an h6 throws ClassCastException.
		case 0: {
			h6 h = (h6) target;
			h.z();
			h.W();
			h.a0();
			break;
		}
		default:
			((h6) target).T();
			break;
		}
	}

	@Override
	public final Object g(dl2 input) {
		qm0 repo = (qm0) this.manager;
		dl2 firstTask = (dl2) this.first;
		dl2 secondTask = (dl2) this.second;
		// Throws NullPointerException here if manager is null, before either task is read.
		repo.getClass();
		dl2 result;
		// Unless first.n() holds and j() is non-null there is nothing to compare, and FALSE is
		// returned.
		if (firstTask.n() && firstTask.j() != null) {
			Result firstResult = (Result) firstTask.j();
			boolean changed;
			// A second task failing n() counts as a change, and so does a null second result; both
			// c values equal to "a" means no change.
			if (!secondTask.n()) {
				changed = true;
			} else {
				Result secondResult = (Result) secondTask.j();
				if (secondResult != null && firstResult.c.equals(secondResult.c)) {
					changed = false;
				} else {
					changed = true;
				}
			}
			if (!changed) {
				return ol2.e(Boolean.FALSE);
			}
			vx source = repo.d;
			source.getClass();
			tx task = new tx(source, firstResult);
			Executor executor = source.a;
			// tx and ux get the same executor and the same first result.
			dl2 chained = ol2.c(executor, task).o(executor, new ux(source, firstResult));
			LreCallback callback = new LreCallback(3, repo);
			result = chained.f(repo.b, callback);
		} else {
			result = ol2.e(Boolean.FALSE);
		}
		return result;
	}
}
