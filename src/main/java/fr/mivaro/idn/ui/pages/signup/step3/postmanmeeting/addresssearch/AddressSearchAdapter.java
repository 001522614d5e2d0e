package fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressEntry;
import unnamed.SearchCallback;

/**
 * The address suggestions of a search, one line each; a tap chooses the address.
 */
public class AddressSearchAdapter extends RecyclerView.Adapter<AddressSearchAdapter.ViewHolder> {
    public List<AddressEntry> items = new ArrayList<>();
    public SearchCallback callback;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public ViewHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(label);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AddressEntry address = items.get(position);
        holder.label.setText(address.label != null ? address.label
                : address.address + ", " + address.zipCode + " " + address.city);
        holder.itemView.setOnClickListener((View v) -> {
            if (callback != null) {
                callback.onAddressSelected(address);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
