package fr.mivaro.idn.v3.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;

/**
 * Bottom bar of the post-activation screen: discover, my identity (with its tooltip) and settings.
 * A click selects its item, highlights it and tells the listener; the tooltip shows until reset.
 */
public class NavBar extends BaseComponentView {

    @BindView(R.id.tooltip)
    Tooltip tooltip;

    @BindView(R.id.discoverIcon)
    ImageView discoverIconView;

    @BindView(R.id.discoverText)
    TextView discoverTextView;

    @BindView(R.id.myIdentityIcon)
    ImageView myIdentityIconView;

    @BindView(R.id.myIdentityText)
    TextView myIdentityTextView;

    @BindView(R.id.settingsIcon)
    ImageView settingsIconView;

    @BindView(R.id.settingsText)
    TextView settingsTextView;

    private NavBarListener listener;
    private NavBarItem selectedItem;

    public NavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.comp_nav_bar, this);
        ButterKnife.bind(this);
    }

    public void setListener(NavBarListener listener) {
        this.listener = listener;
    }

    public NavBarItem getSelectedItem() {
        return selectedItem;
    }

    @OnClick(R.id.discoverContainer)
    public void onClickDiscoverItem() {
        select(NavBarItem.DISCOVER);
    }

    @OnClick({R.id.myIdentityContainer, R.id.myIdentityIcon, R.id.tooltip})
    public void onClickMyIdentityItem() {
        select(NavBarItem.MY_IDENTITY);
    }

    @OnClick(R.id.settingContainer)
    public void onClickSettingsItem() {
        select(NavBarItem.SETTINGS);
    }

    /** The identity has been shown once: the tooltip that points at it is no longer needed. */
    public void reset() {
        tooltip.setVisibility(View.GONE);
    }

    /** Selecting the item already selected does nothing, so a second tap shows no page twice. */
    private void select(NavBarItem item) {
        if (item == selectedItem) {
            return;
        }
        selectedItem = item;
        discoverIconView.setSelected(item == NavBarItem.DISCOVER);
        discoverTextView.setSelected(item == NavBarItem.DISCOVER);
        myIdentityIconView.setSelected(item == NavBarItem.MY_IDENTITY);
        myIdentityTextView.setSelected(item == NavBarItem.MY_IDENTITY);
        settingsIconView.setSelected(item == NavBarItem.SETTINGS);
        settingsTextView.setSelected(item == NavBarItem.SETTINGS);
        if (listener != null) {
            listener.onNavItemSelected(item);
        }
    }

    public enum NavBarItem {
        DISCOVER,
        MY_IDENTITY,
        SETTINGS
    }

    public interface NavBarListener {
        void onNavItemSelected(NavBarItem navBarItem);
    }
}
