package unnamed;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The demo menu's list: each section is a title row that expands or collapses its rows (all
 * collapsed at first). A row's click goes to ClickHandler4 (action 0), which opens the row's
 * screen from the menu fragment, clickHandler.
 */
public final class DemoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<DemoSection> sections;
    public final DemoMenuFragment clickHandler;
    public final ExpandableList expandableList = new ExpandableList();

    /** Which sections are expanded, by section index. */
    public static final class ExpandableList {
        public SparseBooleanArray expandedGroups = new SparseBooleanArray();
    }

    public DemoAdapter(List<DemoSection> sections, DemoMenuFragment clickHandler) {
        this.sections = sections;
        this.clickHandler = clickHandler;
    }

    /** The section (DemoSection) or row (DemoItem) shown at a position of the list. */
    public Object getEntry(int position) {
        for (int s = 0; s < sections.size(); s++) {
            DemoSection section = sections.get(s);
            if (position == 0) {
                return section;
            }
            position--;
            if (expandableList.expandedGroups.get(s)) {
                if (position < section.items.size()) {
                    return section.items.get(position);
                }
                position -= section.items.size();
            }
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < sections.size(); s++) {
            count++;
            if (expandableList.expandedGroups.get(s)) {
                count += sections.get(s).items.size();
            }
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        Object entry = getEntry(position);
        if (entry instanceof DemoSection) {
            DemoSection section = (DemoSection) entry;
            int index = sections.indexOf(section);
            text.setText(section.title);
            text.setOnClickListener(v -> {
                expandableList.expandedGroups.put(index, !expandableList.expandedGroups.get(index));
                notifyDataSetChanged();
            });
        } else {
            DemoItem item = (DemoItem) entry;
            text.setText("    " + item.title);
            text.setOnClickListener(new ClickHandler4(0, item.key, this));
        }
    }
}
