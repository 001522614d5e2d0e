/*
 * Compound view for typing first names. applyStyle inflates the layout, checks that each required
 * child exists, and wraps them in a FirstNamesInputBinding. It then wires the list with a new
 * adapter, swipe-to-remove and the add-a-name link. The view serves as the adapter's
 * ValuesListener, and NameTextWatcher reaches back through it to the binding to enable or disable
 * the confirm button.
 */
package fr.mivaro.idn.ui.pages.firstnamesinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderTertiary;
import fr.mivaro.idn.ui.components.Message;


import unnamed.FirstNamesInputBinding;
import unnamed.StyleableView;
import unnamed.ViewFinder;

public final class FirstNamesInputView extends StyleableView implements FirstNamesInputListView.ValuesListener {
    public FirstNamesInputBinding binding;
    public FirstNamesInputListView listView;

    public FirstNamesInputView(Context context) {
        super(context, null);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated without attaching, so that the root can be added exactly once after every check
        // has passed.
        View view = LayoutInflater.from(context).inflate(2131558659, this, false);

        // id always holds the view currently being looked up (button, list, secondaryHeader,
        // message, then view), so the exception below names the first one that is missing.
        int id = R.id.button;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button);
        if (button != null) {
            id = R.id.list;
            FirstNamesInputListView list = (FirstNamesInputListView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.list);
            if (list != null) {
                id = R.id.secondaryHeader;
                HeaderTertiary tertiary = (HeaderTertiary) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.secondaryHeader);
                if (tertiary != null) {
                    id = R.id.message;
                    Message message = (Message) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.message);
                    if (message != null) {
                        id = R.id.view;
                        NestedScrollView nestedScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view);
                        if (nestedScrollView != null) {
                            // The layout's root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            ConstraintLayout viewRoot = (ConstraintLayout) view;

                            this.binding = new FirstNamesInputBinding(viewRoot, button, list, tertiary, message);
                            this.addView(viewRoot);

                            FirstNamesInputListView listInput = this.binding.list;

                            listInput.setLayoutManager(new LinearLayoutManager(listInput.getContext()));

                            // The adapter is stored on the list in the same step that attaches it.
                            // From here on, addEmptyField, getValues, setValues and clearValues
                            // have an adapter to work on, and this view is its listener.
                            listInput.setAdapter(listInput.adapter = new FirstNamesInputListView.FirstNamesAdapter(listInput.getContext(), this));

                            // The swipe callback gets the same adapter instance, so a swipe
                            // removes the entry from the list that is shown.
                            new ItemTouchHelper(new FirstNamesInputListView.SwipeCallback(listInput.adapter)).attachToRecyclerView(listInput);

                            // With no item animator, rows appear and disappear at once when they
                            // are inserted or removed.
                            listInput.setItemAnimator(null);
                            this.listView = listInput;
                            // The confirm button's click is bound by the hosting fragment
                            // (FirstNamesInputFragment_ViewBinding), which hands the names back.
                            this.binding.message.setOnClickListener(v -> onAddFirstNameButtonClicked());

                            return;
                        }
                    }
                }
            }
        }

        // This is reached only when a required child lookup returned null, and then nothing has
        // been added to this view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The link under the list adds a row for one more first name. */
    public void onAddFirstNameButtonClicked() {
        // The new row is blank, so getValues and the confirm button's state stay the same until
        // something is typed in it.
        listView.addEmptyField();
    }
}
