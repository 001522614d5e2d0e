package unnamed;

import android.view.View;

/** Views of the all-components playground: the phone number input and the progress bar. */
public final class AllComponentsBinding {
    public final View root;
    public final View input;
    public final View bar;

    public AllComponentsBinding(View root, View input, View bar, int variant) {
        this.root = root;
        this.input = input;
        this.bar = bar;
    }

    public View getRoot() {
        return root;
    }
}
