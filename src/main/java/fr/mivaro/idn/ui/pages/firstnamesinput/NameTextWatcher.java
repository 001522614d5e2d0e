/*
 * Keeps the adapter's names list in step with one row's text field. After each edit, it stores the
 * new text at the row's current position. It then enables the confirm button only if getValues
 * finds at least one non-blank name.
 */
package fr.mivaro.idn.ui.pages.firstnamesinput;

import android.text.Editable;
import android.text.TextWatcher;

import unnamed.FirstNamesInputBinding;

public final class NameTextWatcher implements TextWatcher {
    public final FirstNamesInputListView.FirstNamesAdapter adapter;
    public final FirstNamesInputListView.NameViewHolder holder;

    public NameTextWatcher(FirstNamesInputListView.FirstNamesAdapter adapter, FirstNamesInputListView.NameViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Skips edits on a row that is leaving the list (position -1) or whose position is past
        // the end of the list, so set never goes out of range.
        if (this.holder.getAdapterPosition() >= 0 && this.adapter.names.size() > this.holder.getAdapterPosition()) {
            this.adapter.names.set(this.holder.getAdapterPosition(), s.toString());
            // The confirm button is only enabled while at least one name is filled in
            FirstNamesInputBinding binding = ((FirstNamesInputView) adapter.listener).binding;
            // The cast requires the listener to be a FirstNamesInputView. For example, names ["",
            // "  "] give no values and disable the button, and typing "Lea" in row 0 enables it.
            binding.confirmButton.setEnabled(binding.list.getValues().length != 0);
        }
    }
}
