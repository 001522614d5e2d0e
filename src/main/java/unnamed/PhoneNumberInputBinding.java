package unnamed;

import android.view.View;

/** Views of the phone number input playground: five inputs. */
public final class PhoneNumberInputBinding {
    public final View root;
    public final View input;
    public final View input1;
    public final View input2;
    public final View input3;
    public final View input4;

    public PhoneNumberInputBinding(View root, View input, View input1, View input2, View input3, View input4) {
        this.root = root;
        this.input = input;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
    }

    public View getRoot() {
        return root;
    }
}
