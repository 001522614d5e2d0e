/*
 * Shows a searchable country list in a RecyclerView. With an empty query, row 0 is the selected
 * country, row 1 is a header, and the rest are countries; a search shows only matching countries.
 * onTextValueChanged swaps `countries` between allCountries and the matches from
 * filteredCountries, then refreshes the whole list. Clicks are handled by CountryClickListener.
 * The list fields must be set before the adapter is bound.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import fr.mivaro.idn.ui.components.input.PhoneNumberCountryCodeSelectionListItem;

public final class CountryCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows now shown; getItemCount and onBindViewHolder read it, so it must be non-null before
     * binding.
     */
    public List<CountryCode> countries;
    /**
     * Pool that searches run over; allCountries is used only when the query is empty.
     */
    public List<CountryCode> filteredCountries;
    /** The selected country first, then every country: the list shown while nothing is searched. */
    public List<CountryCode> allCountries;
    public OnCountrySelectedListener listener;
    public String query = "";
    public final Context context;

    public CountryCodeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        // Type 1 gets the header view; every other type, including 0 for the selected row, gets a
        // country list item.
        if (viewType != 0) {
            if (viewType == 1) {
                return new HeaderViewHolder(new CountryHeaderView(context));
            }
            if (viewType != 2) {
                return new CountryViewHolder(new PhoneNumberCountryCodeSelectionListItem(context));
            }
        }
        return new CountryViewHolder(new PhoneNumberCountryCodeSelectionListItem(context));
    }

    @Override
    public final int getItemCount() {
        // The extra row is the header. For example, allCountries of 4 gives 5 rows: selected,
        // header, then 3 countries.
        return this.query.isEmpty() ? countries.size() + 1 : this.countries.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (query.isEmpty()) {
            if (position == 0) {
                return 0;
            }
            // Position 1 is the header, and every later row is a plain country.
            return position != 1 ? 2 : 1;
        }
        return 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows have no country data to bind.
        if (getItemViewType(position) == 1) return;
        // Plain rows after the header shift back by one. With an empty query, position 2 reads
        // countries[1], and position 0 reads countries[0].
        int countryIndex = query.isEmpty() && getItemViewType(position) != 0 ? position - 1 : position;
        CountryViewHolder countryHolder = ((CountryViewHolder) holder);
        CountryCode country = this.countries.get(countryIndex);
        boolean isTop = getItemViewType(position) == 0;
        PhoneNumberCountryCodeSelectionListItem binding = countryHolder.binding;
        binding.countryCode = country;
        binding.countryCodeView.setText(country.countryCode);
        binding.countryNameView.setText(country.countryName);
        binding.ivFlag.setImageResource(country.flagRes);
        // The check mark shows only on the selected row at the top.
        binding.ivCheck.setVisibility(isTop ? View.VISIBLE : View.GONE);
        // The last row hides its separator.
        binding.setSeparatorVisibility(position == getItemCount() - 1 ? false : true);
        binding.setOnClickListener(new CountryClickListener(this, countryHolder));
    }

    /**
     * Filters the list on the search text: a country matches when its code contains the text or
     * its name starts with it, ignoring case.
     */
    public final void onTextValueChanged(String value) {
        // A null value counts as an empty query.
        this.query = value == null ? "" : value;
        List<CountryCode> matches = new ArrayList<>();
        for (CountryCode country : this.filteredCountries) {
            if (country.countryCode.toLowerCase().contains(this.query.toLowerCase()) || country.countryName.toLowerCase().startsWith(this.query.toLowerCase())) {
                matches.add(country);
            }
        }
        // An empty query brings back allCountries with the selected row and header, and the
        // matches are dropped.
        this.countries = this.query.isEmpty() ? this.allCountries : matches;
        notifyDataSetChanged();
    }

    public interface OnCountrySelectedListener {
        void onCountrySelected(CountryCode countryCode);
    }

    public static final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final PhoneNumberCountryCodeSelectionListItem binding;

        public CountryViewHolder(PhoneNumberCountryCodeSelectionListItem binding) {
            super(binding);
            this.binding = binding;
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(CountryHeaderView binding) {
            super(binding);
        }
    }
}
