package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of a tutorial step: its description, illustration and title. */
public final class TutorialStepViewBinding {
    public final ConstraintLayout root;
    public final View description;
    public final View illustration;
    public final View title;

    /** The last argument selects the layout of the binding class the steps share (2: a step). */
    public TutorialStepViewBinding(ConstraintLayout root, View description, View illustration, View title, int layout) {
        this.root = root;
        this.description = description;
        this.illustration = illustration;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
