package unnamed;

import android.view.View;

/**
 * Hands the tapped country to the picker.
 */
public final class CountryClickListener implements View.OnClickListener {
    public final CountryCodeAdapter adapter;
    public final CountryCodeAdapter.CountryViewHolder holder;

    public CountryClickListener(CountryCodeAdapter adapter, CountryCodeAdapter.CountryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onCountrySelected(holder.binding.countryCode);
        }
    }
}
