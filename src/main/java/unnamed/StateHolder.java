package unnamed;

import androidx.lifecycle.MutableLiveData;

/** An on/off state the views publish. */
public class StateHolder extends MutableLiveData<Boolean> {
}
