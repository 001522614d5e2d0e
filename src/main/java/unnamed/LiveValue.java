package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A value the view models publish and the screens observe.
 */
public class LiveValue<T> extends MutableLiveData<T> {
}
