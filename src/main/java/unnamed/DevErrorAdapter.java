package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The rows of the developer's PVID error list: one row per error, named after it; a tap hands the
 * error to the listener.
 */
public final class DevErrorAdapter extends RecyclerView.Adapter<DevErrorAdapter.ErrorViewHolder> {
    public final ErrorCode[] errors;
    public final PvidErrorListener listener;

    public DevErrorAdapter(ErrorCode[] errors, PvidErrorListener listener) {
        this.errors = errors;
        this.listener = listener;
    }

    @Override
    public ErrorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ErrorViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ErrorViewHolder holder, int position) {
        ErrorCode error = errors[position];
        holder.row.setText(error.name());
        holder.row.setOnClickListener(v -> listener.onSelect(error));
    }

    @Override
    public int getItemCount() {
        return errors.length;
    }

    public static final class ErrorViewHolder extends RecyclerView.ViewHolder {
        public final TextView row;

        public ErrorViewHolder(TextView row) {
            super(row);
            this.row = row;
        }
    }
}
