package unnamed;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.mivaro.idn.ui.components.HeaderTertiary;
import fr.mivaro.idn.ui.components.Message;
import fr.mivaro.idn.ui.pages.firstnamesinput.FirstNamesInputListView;

/**
 * The views of the first names screen: the confirm button, the list of names, the header and the
 * message above the list.
 */
public final class FirstNamesInputBinding {
    public final ConstraintLayout root;
    public final Button confirmButton;
    public final FirstNamesInputListView list;
    public final HeaderTertiary header;
    public final Message message;

    public FirstNamesInputBinding(ConstraintLayout root, Button confirmButton, FirstNamesInputListView list, HeaderTertiary header, Message message) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.list = list;
        this.header = header;
        this.message = message;
    }
}
