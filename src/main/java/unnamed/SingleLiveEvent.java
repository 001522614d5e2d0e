package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live value whose observers fire at most once per setValue, so events such as navigation are not
 * replayed on re-observation.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {

	public static final int INITIAL_VERSION = 0;

	public final AtomicBoolean pending = new AtomicBoolean(false);

	@Override
	public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
		// Delivers a value to the observer only once per setValue call
		super.observe(owner, o -> {
			// compareAndSet lets only the first observer to see the value consume it; later
			// observers and redelivery after lifecycle changes are skipped.
			if (pending.compareAndSet(true, false)) observer.onChanged(o);
		});
	}

	@Override
	public final void setValue(T value) {
		// The flag must be raised before super.setValue, which may dispatch synchronously to
		// observers.
		pending.set(true);
		super.setValue(value);
	}

	/** Sets the value from any thread. */
	public final void post(T value) {
		postValue(value);
	}
}
