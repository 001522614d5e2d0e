/*
 * Plain RecyclerView view holder that only wraps the given item view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

  public RecyclerViewHolder(View itemView) {
    super(itemView);
  }
}
