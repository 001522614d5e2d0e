package fr.mivaro.idn.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;

import util.styleable.StyleableIds;

/**
 * Shows a toolbar with a logo and an optional back button that finishes the hosting activity. The
 * button's visibility comes from the first entry of the TOOLBAR_WITH_LOGO attributes, is false by
 * default, and can be changed with setBackButtonVisible. Clicks arrive through the binding set up
 * in applyAttributes.
 */
public class ToolbarWithLogo extends BaseCustomView {

    @BindView(R.id.backButton)
    View backButton;

    public ToolbarWithLogo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unwraps the context chain, because a view's context may be a wrapper around the activity.
     * Returns null when the chain ends without reaching an Activity.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }

    @Override
    protected void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.view_toolbar_with_logo, this);
        ButterKnife.bind(this);

        TypedArray array = context.getTheme()
                .obtainStyledAttributes(attrs, StyleableIds.TOOLBAR_WITH_LOGO, defStyleAttr, defStyleRes);

        setBackButtonVisible(array.getBoolean(0, false));

        array.recycle();
    }

    @OnClick(R.id.backButton)
    protected void onClickBackButton() {
        // Without an activity there is nothing to finish, so the click only logs a warning.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        } else {
            Log.w("ToolbarWithLogo", "Couldn't terminate activity because was unable to retrieve it");
        }
    }

    public void setBackButtonVisible(boolean visible) {
        // GONE removes the button from layout, unlike INVISIBLE, so the remaining content can take
        // its space.
        int visibility = visible ? View.VISIBLE : View.GONE;
        backButton.setVisibility(visibility);
    }

}
