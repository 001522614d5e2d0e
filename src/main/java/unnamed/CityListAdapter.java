/*
 * Shows a list of cities in a RecyclerView, with one CityItemView per row, and sends row taps to a
 * listener. The caller sets cities and query directly. Each bind gives the row its city and the
 * query, then styles the primary and secondary texts so that exactly one of them is highlighted.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class CityListAdapter extends RecyclerView.Adapter {

  /**
   * This search text is passed to every row as it is bound, so rows only use a new value once they
   * are bound again.
   */
  public String query = "";

  public final OnCityClickListener listener;

  public interface OnCityClickListener {
    void onCityClick(City city);
  }

  /**
   * A null list counts as empty in getItemCount, so no row is bound while it is null.
   */
  @Nullable
  public List<City> cities;

  public CityListAdapter(OnCityClickListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public final int getItemCount() {
    return cities == null ? 0 : cities.size();
  }

  @Override
  public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // This cast holds because onCreateViewHolder only ever creates a CityViewHolder.
    CityViewHolder cityHolder = (CityViewHolder) holder;
    final City city = cities.get(position);

    CityItemView cityItemView = cityHolder.cityItem;
    cityItemView.setCity(city);
    // The lambda captures this row's city, and each rebind replaces the listener, so a recycled
    // view never reports the city it showed before.
    cityItemView.setOnClickListener(v -> listener.onCityClick(city));
    cityItemView.setUserSearchNoWhitespace(query);

    // Highlight whichever text matches the start of the search, the other one gets the normal style
    boolean startsWith = cityItemView.views.primaryText.getText().toString()
        .replace(" ", "").startsWith(cityItemView.userSearchNoWhitespace);
    // Spaces are removed only from the primary text, and the match is case-sensitive. For example,
    // "Saint Malo" becomes "SaintMalo"; if userSearchNoWhitespace is "SaintM", the primary text is
    // highlighted.
    TextView primaryText = cityItemView.views.primaryText;
    if (startsWith) {
      primaryText.setTypeface(cityItemView.highlightTypeface);
      primaryText.setTextColor(cityItemView.highlightColor);
    } else {
      primaryText.setTypeface(cityItemView.normalTypeface);
      primaryText.setTextColor(cityItemView.normalColor);
    }
    TextView secondaryText = cityItemView.views.secondaryText;
    // This condition is the inverse of the primary branch, so the secondary text is highlighted
    // exactly when the primary text is not.
    if (!startsWith) {
      secondaryText.setTypeface(cityItemView.highlightTypeface);
      secondaryText.setTextColor(cityItemView.highlightColor);
    } else {
      secondaryText.setTypeface(cityItemView.normalTypeface);
      secondaryText.setTextColor(cityItemView.normalColor);
    }
  }

  @NonNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    CityItemView cityItem = new CityItemView(parent.getContext());

    return new CityViewHolder(cityItem);
  }

  public static final class CityViewHolder extends RecyclerView.ViewHolder {

    public final CityItemView cityItem;

    public CityViewHolder(@NonNull CityItemView itemView) {
      super(itemView);
      this.cityItem = itemView;
    }
  }

}
