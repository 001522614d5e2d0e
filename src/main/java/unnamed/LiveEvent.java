package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A value a view model publishes for its screen; the background requests post it from their
 * thread.
 */
public class LiveEvent<T> extends MutableLiveData<T> {

    public void post(T value) {
        postValue(value);
    }
}
