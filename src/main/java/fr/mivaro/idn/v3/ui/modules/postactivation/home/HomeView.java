/*
 * Builds the home page layout and configures its service list. The view inflates its own layout
 * and binds the list and the scroll view, and the constructor then attaches a horizontal
 * ServiceAdapter that forwards clicks to the given listener. nestedScrollView is public so the
 * fragment can pass it to analytics.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.views.BaseCustomView;

/**
 * Suppressed because the only constructor takes a click listener, so the framework cannot build
 * this view from XML.
 */
@SuppressLint("ViewConstructor")
public class HomeView extends BaseCustomView
{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;

    public HomeView(Context context, ServiceAdapter.ServiceClickListener clickListener)
    {
        super(context);
        // recyclerView must already be bound here, since setUpRecyclerView uses it at once.
        setUpRecyclerView(clickListener);
    }

    private void setUpRecyclerView(ServiceAdapter.ServiceClickListener clickListener)
    {
        ServiceAdapter adapter = new ServiceAdapter(getContext(), clickListener);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // With nested scrolling off, vertical scrolling stays with the outer NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        RelativeLayout.inflate(context, R.layout.frag_home, this);
        ButterKnife.bind(this);
    }

}
