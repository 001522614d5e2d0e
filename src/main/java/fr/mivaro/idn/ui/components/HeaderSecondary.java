/*
 * A secondary header with a back button, an end button and a middle slot that shows a title, a
 * progress bar or nothing. applyStyle inflates and checks the layout, builds the binding, adds its
 * root and wires the back button. Every other method reads or changes views through that binding,
 * so none of them may run before applyStyle. readAttributes maps XML attributes onto the public
 * setters in a fixed order. A back click first calls the optional BackClickListener and then the
 * current BackButtonClickHandler, which by default calls onBackPressed when the Context is an
 * Activity.
 */
package fr.mivaro.idn.ui.components;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.HeaderSecondaryBinding;
import unnamed.StyleableBase;
import unnamed.ViewBinder;

public class HeaderSecondary extends StyleableBase {
    /**
     * Null until applyStyle succeeds; setters reach the back button, end button, progress bar and
     * title only through it.
     */
    public HeaderSecondaryBinding binding;
    /**
     * Optional; when it is null, a back click runs only backButtonHandler.
     */
    public BackClickListener backClickListener;
    /**
     * Starts as a default handler, and setOnBackButtonClickHandler replaces a null argument with a
     * new default one.
     */
    public BackButtonClickHandler backButtonHandler = new DefaultBackButtonHandler(this);

    public HeaderSecondary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {

        View rootView = LayoutInflater.from(context).inflate(2131558462, this, false);
        // i tracks the ID currently being looked up, so the exception names the first required
        // child that is missing.
        int i = 2131361899;
        ImageButton btn_back;
        if ((btn_back = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361899)) != null) {
            i = 2131362159;
            ImageButton btn_end;
            if ((btn_end = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362159)) != null) {
                i = 2131362543;
                ProgressBar textView;
                if ((textView = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362543)) != null) {
                    i = 2131362763;
                    TitleTextView titleTextView;
                    if ((titleTextView = (TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362763)) != null) {
                        binding = new HeaderSecondaryBinding((ConstraintLayout) rootView, btn_back, btn_end, textView, titleTextView, 1);
                        addView(binding.getRoot());
                        // The binding is built and its root added first, so the header's views are
                        // in place when super.applyStyle runs; 0 is passed here instead of
                        // defStyleAttr.
                        super.applyStyle(context, attrs, 0);

                        ((ImageButton) binding.backButton).setOnClickListener(v -> {
                            // The back listener is optional, but backButtonHandler always runs,
                            // after the listener when one is set.
                            if (backClickListener != null) {
                                backClickListener.onBackClick();
                            }
                            backButtonHandler.onBackButtonClick();
                        });
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public int[] getStyleableId() {
        return ViewBinder.HEADER_SECONDARY;
    }

    @Override
    public final void readAttributes(TypedArray a) {
        // Each step reads its own index of the styleable array from getStyleableId: 0 back
        // visibility, 1 and 2 end button description and icon, 3 mode, 4 title, 5 variant.
        setBackButtonVisibleFromXml(a);
        setEndButtonIconFromXml(a);
        setModeFromXml(a);
        setTitleFromXml(a);
        setVariantFromXml(a);
    }

    private void setBackButtonVisibleFromXml(TypedArray a) {
        // When the attribute is absent the default is false, which hides the back button.
        boolean visible = a.getBoolean(0, false);
        setBackButtonVisible(visible);
    }

    public void setBackButtonVisible(boolean visible) {
        ((ImageButton) binding.backButton).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setEndButtonIconFromXml(TypedArray typedArray) {
        int endButtonIconId = typedArray.getResourceId(2, 0);
        String contentDescription = typedArray.getString(1);
        ((ImageButton) binding.endButton).setImageResource(endButtonIconId);
        ((ImageButton) binding.endButton).setContentDescription(contentDescription);
        // A missing icon attribute gives resource ID 0, which also hides the end button; any real
        // icon ID shows it.
        boolean visible = endButtonIconId != 0;
        setEndButtonVisible(visible);
    }

    public void setEndButtonVisible(boolean visible) {
        ((ImageButton) binding.endButton).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setModeFromXml(TypedArray a) {
        // The stored integer is used as an enum ordinal: 0 is LIGHT (also the default) and 1 is
        // DARK; any other value makes values()[mode] throw ArrayIndexOutOfBoundsException.
        int mode = a.getInt(3, Mode.LIGHT.ordinal());
        setMode(Mode.values()[mode]);
    }

    private void setTitleFromXml(TypedArray a) {
        String title = a.getString(4);
        ((TitleTextView) binding.titleView).setText(title);
    }

    private void setVariantFromXml(TypedArray a) {
        // Also an ordinal: 0 EMPTY, 1 PROGRESS, 2 TEXT, with TEXT used when the attribute is
        // absent.
        int variant = a.getInt(5, Variant.TEXT.ordinal());
        setVariant(Variant.values()[variant]);
    }

    public void setOnBackClickListener(BackClickListener listener) {
        backClickListener = listener;
    }

    public void setEndButtonClickListener(OnClickListener listener) {
        ((ImageButton) binding.endButton).setOnClickListener(listener);
    }

    public void setMode(Mode mode) {
        switch (mode) {
            // DARK tints both buttons and the title with one color resource and gives both buttons
            // the same background drawable.
            case DARK:
                ((ImageButton) binding.backButton).setColorFilter(getResources().getColor(2131099773));
                ((ImageButton) binding.backButton).setBackgroundResource(2131231382);
                ((TitleTextView) binding.titleView).setTextColor(getResources().getColor(2131099773));

                ((ImageButton) binding.endButton).setColorFilter(getResources().getColor(2131099773));
                ((ImageButton) binding.endButton).setBackgroundResource(2131231382);

                break;
            case LIGHT:
                // LIGHT clears any DARK tint and resolves the theme's borderless selectable
                // background, reusing that resource ID for both buttons; the title gets its own
                // color resource.
                TypedValue outValue = new TypedValue();
                getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
                int backgroundRid = outValue.resourceId;

                ((ImageButton) binding.backButton).clearColorFilter();
                ((ImageButton) binding.backButton).setBackgroundResource(backgroundRid);
                ((TitleTextView) binding.titleView).setTextColor(getResources().getColor(2131099707));

                ((ImageButton) binding.endButton).clearColorFilter();
                ((ImageButton) binding.endButton).setBackgroundResource(backgroundRid);
                break;
            default:
        }

    }

    public void setOnBackButtonClickHandler(BackButtonClickHandler handler) {
        this.backButtonHandler = handler == null ? new DefaultBackButtonHandler(this) : handler;
    }

    public void setProgress(int progress) {
        ((ProgressBar) binding.progressBar).setProgress(progress);
    }

    public void setTitle(int titleRid) {
        ((TitleTextView) binding.titleView).setText(titleRid);
    }

    public void setVariant(Variant variant) {
        // At most one of title and progress bar is visible; EMPTY hides both, leaving only the
        // buttons.
        switch (variant) {
            case EMPTY:
                ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                ((TitleTextView) binding.titleView).setVisibility(View.GONE);
                break;
            case PROGRESS:
                ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
                ((TitleTextView) binding.titleView).setVisibility(View.GONE);
                break;
            case TEXT:
                ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                ((TitleTextView) binding.titleView).setVisibility(View.VISIBLE);
                // setAccessibilityHeading exists only from API 28 (P), so on older versions the
                // title is shown but not marked as a heading.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        ((TitleTextView) binding.titleView).setAccessibilityHeading(true);
                break;
            default:
        }
    }


    public enum Mode {
        LIGHT,
        DARK
    }

    public enum Variant {
        EMPTY,
        PROGRESS,
        TEXT
    }

    public interface BackButtonClickHandler {
        void onBackButtonClick();
    }

    /**
     * Each default handler keeps the header it serves in owner, whose Context decides whether a
     * back press is sent.
     */
    public static final class DefaultBackButtonHandler implements BackButtonClickHandler {

        public final HeaderSecondary owner;

        public DefaultBackButtonHandler(HeaderSecondary owner) {
            super();
            this.owner = owner;
        }

        @Override
        public final void onBackButtonClick() {
            Context context = owner.getContext();
            // When the Context is not an Activity, such as an application Context, the click does
            // nothing.
            if (!(context instanceof Activity)) {
                return;
            } else {
                Activity activity = (Activity) context;
                activity.onBackPressed();
            }
            return;
        }
    }

    public interface BackClickListener {
        void onBackClick();
    }
}
