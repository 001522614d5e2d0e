package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.mivaro.idn.core.entities.PostOffice;
import fr.mivaro.idn.ui.components.PostOfficeListItem;

import java.util.ArrayList;
import java.util.List;

/** A list of post offices in the map's bottom sheet; a tap on one hands it to the listener. */
public final class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.Holder> {

    public interface Listener {
        void onPostOfficeClick(PostOffice postOffice);
    }

    public List<PostOffice> items = new ArrayList<>();
    public Listener listener;

    public ResultsAdapter(Listener listener) {
        this.listener = listener;
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostOfficeListItem item = new PostOfficeListItem(parent.getContext());
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(item);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PostOffice postOffice = items.get(position);
        holder.item.setPostOffice(postOffice);
        holder.item.setOnClickListener(v -> listener.onPostOfficeClick(postOffice));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final PostOfficeListItem item;

        public Holder(PostOfficeListItem item) {
            super(item);
            this.item = item;
        }
    }
}
