package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live value whose observers fire at most once per setValue, so events such as navigation are not
 * replayed on re-observation.
 */
public final class SingleLiveEvent<T> extends ObservableValue<T> {

	public static final int INITIAL_VERSION = 0;

	public final AtomicBoolean pending = new AtomicBoolean(false);

	@Override
	public final void observe(LifecycleSource owner, ValueObserver<? super T> observer) {
		Intrinsics.f(owner, "owner");
		// Delivers a value to the observer only once per setValue call
		final class PendingObserver extends ArityLambda implements DialogListener {
			@Override
			public final Object invoke(Object o) {
				// compareAndSet lets only the first observer to see the value consume it; later
				// observers and redelivery after lifecycle changes are skipped.
				if (pending.compareAndSet(true, false)) observer.onChanged((T) o);
				return UnitResult.INSTANCE;
			}

			public PendingObserver() {
				super(1);
			}
		}
		PendingObserver wrapper = new PendingObserver();
		super.observe(owner, new MapReadyCallback(1, wrapper));
	}

	@Override
	public final void setValue(T value) {
		// The flag must be raised before super.setValue, which may dispatch synchronously to
		// observers.
		pending.set(true);
		super.setValue(value);
	}
}
