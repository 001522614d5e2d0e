package unnamed;

import android.widget.Button;
import android.widget.ImageButton;

import androidx.gridlayout.widget.GridLayout;

/** The views of view_numeric_keyboard: ten digit keys and the delete key. */
public final class NumericKeyboardBinding {
    public final GridLayout root;
    public final Button key0, key1, key2, key3, key4, key5, key6, key7, key8, key9;
    public final ImageButton deleteKey;

    public NumericKeyboardBinding(GridLayout root, Button key0, Button key1, Button key2, Button key3, Button key4,
            Button key5, Button key6, Button key7, Button key8, Button key9, ImageButton deleteKey) {
        this.root = root;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.deleteKey = deleteKey;
    }
}
