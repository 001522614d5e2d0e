package unnamed;

import android.view.View;

/** Views of the text input playground: two buttons and six inputs. */
public final class TextInputBinding {
    public final View root;
    public final View button;
    public final View button1;
    public final View input;
    public final View input1;
    public final View input2;
    public final View input3;
    public final View input4;
    public final View input5;

    public TextInputBinding(View root, View button, View button1, View input, View input1, View input2, View input3, View input4, View input5) {
        this.root = root;
        this.button = button;
        this.button1 = button1;
        this.input = input;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
    }

    public View getRoot() {
        return root;
    }
}
