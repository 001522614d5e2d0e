package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live value whose observers fire at most once per value, so events such as navigation are not
 * replayed on re-observation.
 */
public class EventLiveData<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // compareAndSet lets only the first observer to see the value consume it.
        super.observe(owner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        // The flag must be raised before super.setValue, which dispatches synchronously.
        pending.set(true);
        super.setValue(value);
    }

    /** Sets the value from any thread. */
    public final void post(T value) {
        postValue(value);
    }
}
