package unnamed;

import android.widget.AutoCompleteTextView;
import android.widget.Checkable;

/**
 * The end icon of a drop-down text field: the icon is checked while the field's list is showing.
 */
public final class DropdownIconDelegate {
    public final AutoCompleteTextView editText;
    public final Checkable endIcon;
    /** Whether the list was showing when the icon was last brought up to date. */
    public boolean popupDirty;

    public DropdownIconDelegate(AutoCompleteTextView editText, Checkable endIcon) {
        this.editText = editText;
        this.endIcon = endIcon;
    }

    public void setIconChecked(boolean checked) {
        endIcon.setChecked(checked);
    }
}
