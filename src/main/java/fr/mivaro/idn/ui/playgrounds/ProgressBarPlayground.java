/*
 * Demo screen with five progress bars. onCreate binds them or throws naming the first one missing.
 * Each tap that no view consumes sets only the last bar to a random value, and the other four keep
 * the state the layout gives them.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import fr.mivaro.idn.ui.components.ProgressBar;

import java.util.Random;

import unnamed.ProgressBarBinding;
import unnamed.ViewBinder;

/**
 * Playground minimal pour régler le rendu de {@link ProgressBar}.
 */
public class ProgressBarPlayground extends AppCompatActivity {

    /**
     * Assigned only once all five bars are found; onTouchEvent reads bar4 through it.
     */
    public ProgressBarBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558719, null, false);
        // id tracks the bar about to be looked up; if bar and bar1 exist but bar2 does not, the
        // message names bar2.
        int id = 2131362544;
        ProgressBar bar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362544);
        if (bar != null) {
            id = 2131362545;
            ProgressBar bar1 = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362545);
            if (bar1 != null) {
                id = 2131362546;
                ProgressBar bar2 = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362546);
                if (bar2 != null) {
                    id = 2131362547;
                    ProgressBar bar3 = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362547);
                    if (bar3 != null) {
                        id = 2131362548;
                        ProgressBar bar4 = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362548);
                        if (bar4 != null) {
                            LinearLayout root = (LinearLayout) view;
                            binding = new ProgressBarBinding(root, bar, bar1, bar2, bar3, bar4);
                            setContentView(root);
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A new Random is made on each tap; nextInt(101) gives 0 to 100 inclusive, the full
            // range of the bar.
            int progress = new Random().nextInt(101);
            ((ProgressBar) binding.bar4).setProgress(progress);
            // Consuming the tap ends handling here, so one tap makes one change.
            return true;
        }
        // Any action other than ACTION_UP is left unconsumed.
        return false;
    }
}
