package fr.mivaro.idn.ui;

import android.view.MotionEvent;
import android.view.View;

/** Told of each touch on a service of the home, with the service's place in the list. */
public interface ServiceTouchListener {
    void onItemTouch(View view, int position, MotionEvent motionEvent);
}
