/*
 * Builds the home page view from its own layout and exposes the notifications card, service list
 * and scroll view to the fragment. It sets up the service list as a horizontal recycler with
 * nested scrolling off, whose adapter is given the listener passed in.
 */
package fr.mivaro.idn.ui.pages.postactivation.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;

import unnamed.BaseComponentView;

/**
 * Suppressed because the only constructor takes a listener, so this view cannot be inflated from
 * XML.
 */
@SuppressLint("ViewConstructor")
public class HomeView extends BaseComponentView {

    @BindView(R.id.notifications_disabled) public View notificationsDisabledCard;

    @BindView(R.id.recycler_view) public RecyclerView recyclerView;

    @BindView(R.id.nested_scroll_view) public NestedScrollView nestedScrollView;

    public HomeView(
            Context context,
            ServiceAdapter.ServiceClickListener listener
    ) {
        super(context, null);

        ServiceAdapter adapter = new ServiceAdapter(
                getContext(),
                listener
        );
        // recyclerView is read right after super, so the layout must already be inflated and bound
        // by then.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Turns off nested scrolling so the horizontal list does not pass its scrolls to the
        // enclosing NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes
    ) {
        inflate(context, R.layout.home_layout, this);
        ButterKnife.bind(this, this);
    }
}
