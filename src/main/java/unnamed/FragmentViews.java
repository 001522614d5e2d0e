/*
 * Holds four views of a fragment layout in fixed slots so callers reach them without lookups. Two
 * constructors fill the same slots from different layouts; the root and variant arguments are not
 * stored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class FragmentViews {
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;

    public FragmentViews(ViewGroup root, View first, View second, View third, ContentView fourth, int variant) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The arguments arrive in a different order from the slots: the guideline goes to third, the
     * image to fourth and the second text view to second.
     */
    public FragmentViews(ConstraintLayout root, TextView first, Guideline third, ImageView fourth, TextView second) {
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }
}
