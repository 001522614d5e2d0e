package util.common;

import fr.mivaro.idn.R;

/**
 * Attribute arrays of the line A views that read theirs under the view's own name.
 */
public final class Styleable {
    public static final int[] TutorialStepView = R.styleable.IdnOldTutorialStepView;

    private Styleable() {
    }
}
