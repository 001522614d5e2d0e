package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.mivaro.idn.R;

import java.util.List;

/**
 * The birth city picker's content: a search field labelled like the screen's field, a progress
 * while a search runs, an error when it failed, and the cities found.
 */
public final class CitySearchView extends LinearLayout {
    public final EditText searchInput;
    public final View progress;
    public final View error;
    public final RecyclerView list;
    public final CityListAdapter adapter;

    /** Told of what the user types. */
    public interface OnEditTextChangedListener {
        void onEditTextChanged(String text);
    }

    public CitySearchView(Context context, CityListAdapter.OnCityClickListener listener) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.city_selection_dialog, this);
        searchInput = findViewById(R.id.city_search);
        progress = findViewById(R.id.city_progress);
        error = findViewById(R.id.city_error);
        list = findViewById(R.id.city_list);
        adapter = new CityListAdapter(listener);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
    }

    public void setTextInputLabel(String label) {
        searchInput.setHint(label);
    }

    public void setOnEditTextChangedListener(OnEditTextChangedListener listener) {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onEditTextChanged(s.toString());
            }
        });
    }

    /** Shows where a search stands: running, failed, or the cities found for the query. */
    public void show(String query, Response response) {
        boolean loading = response.status == Response.Status.LOADING;
        progress.setVisibility(loading ? VISIBLE : GONE);
        error.setVisibility(!loading && response.status != Response.Status.SUCCESS ? VISIBLE : GONE);
        if (response.status == Response.Status.SUCCESS) {
            adapter.query = query.replace(" ", "");
            adapter.cities = (List<City>) response.data;
            adapter.notifyDataSetChanged();
        }
    }
}
