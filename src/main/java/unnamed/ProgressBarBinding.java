package unnamed;

import android.view.View;

/** Views of the progress bar (root and fill) or of its playground (root and five bars). */
public final class ProgressBarBinding {
    public final View root;
    public final View progress;
    public final View bar;
    public final View bar1;
    public final View bar2;
    public final View bar3;
    public final View bar4;

    public ProgressBarBinding(View root, View progress) {
        this.root = root;
        this.progress = progress;
        this.bar = null;
        this.bar1 = null;
        this.bar2 = null;
        this.bar3 = null;
        this.bar4 = null;
    }

    public ProgressBarBinding(View root, View bar, View bar1, View bar2, View bar3, View bar4) {
        this.root = root;
        this.progress = null;
        this.bar = bar;
        this.bar1 = bar1;
        this.bar2 = bar2;
        this.bar3 = bar3;
        this.bar4 = bar4;
    }

    public View getRoot() {
        return root;
    }
}
