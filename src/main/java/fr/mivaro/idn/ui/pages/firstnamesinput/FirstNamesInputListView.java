/*
 * RecyclerView of editable first-name rows, backed by the adapter's names list. Rows are added by
 * addEmptyField and removed by swiping (SwipeCallback), and NameTextWatcher writes every edit back
 * into the list. getValues reads that list, dropping blank entries, while setValues and
 * clearValues replace it wholesale. The adapter field is only assigned by
 * FirstNamesInputView.applyStyle, so these methods fail on null before that runs.
 */
package fr.mivaro.idn.ui.pages.firstnamesinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.input.TextInput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import unnamed.ItemClickListener;
import unnamed.NameFocusListener;
import unnamed.ScrollRunnable;

public class FirstNamesInputListView extends RecyclerView {
    public FirstNamesAdapter adapter;

    /**
     * Looks up the row's three child views once per inflated row. Rebinding then reuses them
     * without any new lookups.
     */
    public static final class NameViewHolder extends RecyclerView.ViewHolder {
        public final EditText nameInput;
        public final ImageButton clearButton;
        public final ImageButton removeButton;

        public NameViewHolder(View itemView) {
            super(itemView);

            this.nameInput = itemView.findViewById(R.id.name_input);
            this.clearButton = itemView.findViewById(R.id.item_clear_button);
            this.removeButton = itemView.findViewById(R.id.item_remove_button);
        }
    }

    /** A row swiped away sideways removes its first name. */
    public static final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
        public final FirstNamesAdapter adapter;

        public SwipeCallback(FirstNamesAdapter adapter) {
            // Zero drag flags turn off reordering by drag, and both horizontal directions count as
            // a swipe that removes the row.
            super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
            this.adapter = adapter;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning false means no move is ever applied to the names list.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            // Guards against stale positions: a holder already leaving the list reports -1, and
            // the list may have shrunk since the swipe began.
            if (position >= 0 && position < adapter.names.size()) {
                adapter.names.remove(position);
                adapter.notifyItemRemoved(position);
            }
        }
    }

    /**
     * Marker interface with no methods. NameTextWatcher casts the listener to FirstNamesInputView,
     * so any other implementation would throw ClassCastException there.
     */
    public interface ValuesListener {
    }

    public static final class FirstNamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Rows are drawn from this list, and it is replaced wholesale by setValues and
         * clearValues. Watchers read it again on each edit, so they always write into the current
         * list.
         */
        public ArrayList<String> names = new ArrayList<>();

        public final ValuesListener listener;
        public final LayoutInflater inflater;

        public FirstNamesAdapter(Context context, ValuesListener listener) {
            inflater = LayoutInflater.from(context);
            this.listener = listener;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent is passed only to supply layout params; attachToRoot is false because
            // RecyclerView attaches the row itself.
            return new NameViewHolder(inflater.inflate(2131558660, parent, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            NameViewHolder holder = (NameViewHolder) viewHolder;
            // Only rows that exist in names get text. The listeners and delegates below capture
            // the holder and read its adapter position when an event happens, not the bind index
            // i.
            if (this.names.size() > holder.getAdapterPosition())
                holder.nameInput.setText(this.names.get(holder.getAdapterPosition()));
            holder.nameInput.setOnFocusChangeListener(new NameFocusListener(holder));
            holder.clearButton.setOnClickListener(new ItemClickListener(1, this, holder));
            holder.nameInput.addTextChangedListener(new TextInput.NameTextWatcher());
            holder.nameInput.addTextChangedListener(new NameTextWatcher(this, holder));
            ViewCompat.setAccessibilityDelegate(holder.nameInput, new NameInputAccessibilityDelegate(holder));
            ViewCompat.setAccessibilityDelegate(holder.clearButton, new ClearButtonAccessibilityDelegate(holder));
            ViewCompat.setAccessibilityDelegate(holder.removeButton, new RemoveButtonAccessibilityDelegate(holder));
        }

        @Override
        public final int getItemCount() {
            return this.names.size();
        }
    }

    public FirstNamesInputListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Appends a blank entry and notifies one insertion at the new last index; for example, with
     * two names the index is 2. The scroll is posted, so it runs on a later pass of the UI thread,
     * after the insertion has reached the RecyclerView.
     */
    public final void addEmptyField() {
        this.adapter.names.add("");
        int index = this.adapter.getItemCount() - 1;
        this.adapter.notifyItemRangeInserted(index, 1);
        this.post(new ScrollRunnable(5, this));
    }

    /**
     * Keeps the entries whose trimmed text is non-empty but returns them untrimmed. For example,
     * ["Anne", "  ", " Marie"] gives ["Anne", " Marie"], and an empty list gives an empty array. A
     * null entry would throw.
     */
    public String[] getValues() {
        ArrayList<String> definedNames = new ArrayList<>();
        Iterator<String> names = this.adapter.names.iterator();

        while(names.hasNext()) {
            String name = names.next();
            if (name.trim().length() > 0) {
                definedNames.add(name);
            }
        }

        return definedNames.toArray(new String[0]);
    }

    /**
     * The values are copied into a fresh ArrayList so that adding or removing rows never writes
     * through to the caller's array. A null array throws.
     */
    public void setValues(String[] names) {
        this.adapter.names = new ArrayList<>(Arrays.asList(names));
        this.adapter.notifyDataSetChanged();
    }

    /** Empties the list down to one blank row, for the first name to be typed in. */
    public void clearValues() {
        this.adapter.names = new ArrayList<>();
        this.adapter.names.add("");
        this.adapter.notifyDataSetChanged();
    }
}
