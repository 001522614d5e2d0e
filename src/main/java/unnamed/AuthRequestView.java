/*
 * Custom view that shows a layout with an icon, title, description, two buttons and a warning
 * banner. applyStyle inflates the layout, checks that every required child exists and keeps the
 * ones it edits in binding. setAuthRequestMeta then fills the title, image and description, and
 * setupWaringBanner fills the banner. Every method reaches the views through getBinding, so
 * applyStyle must have run first.
 */
package unnamed;

import fr.mivaro.idn.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.jvm.internal.Intrinsics;

import fr.mivaro.idn.ui.components.HeaderPrimary;
import fr.mivaro.idn.ui.components.TitleTextView;

public final class AuthRequestView extends StyleableView {
    /**
     * Holds the views found by applyStyle; it stays null until then, and getBinding turns that
     * into an exception.
     */
    public AuthRequestBinding binding;

    public AuthRequestView(Context context) {
        // No attribute set is passed to the superclass.
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * The layout is inflated without attaching so its children can be checked first. resId always
     * names the last id looked up, so the exception below reports the first missing view. Several
     * views are only checked for presence and are not kept in the binding.
     */
    @Override
    public final void applyStyle(Context context, AttributeSet attributeSet, int i) {
        int resId;
        View inflate = LayoutInflater.from(context).inflate(R.layout.auth_request, this, false);
        resId = R.id.kbvTextView;
        if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.kbvTextView) != null) {
            resId = R.id.primaryButton;
            Button primaryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.primaryButton);
            if (primaryButton != null) {
                resId = R.id.secondaryButton;
                Button secondaryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.secondaryButton);
                if (secondaryButton != null) {
                    resId = R.id.titleHeader;
                    if ((HeaderPrimary) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.titleHeader) != null) {
                        resId = R.id.iconView;
                        AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iconView);
                        if (iconView != null) {
                            resId = R.id.arrowIcon;
                            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.arrowIcon) != null) {
                                resId = R.id.box;
                                if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.box) != null) {
                                    resId = R.id.clickableZone;
                                    if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.clickableZone) != null) {
                                        resId = R.id.grayTextView;
                                        if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.grayTextView) != null) {
                                            resId = R.id.nameTextView;
                                            TextView firstTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.nameTextView);
                                            if (firstTextView != null) {
                                                resId = R.id.purposeTextView;
                                                TextView secondTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.purposeTextView);
                                                if (secondTextView != null) {
                                                    resId = R.id.showranceTextView;
                                                    if ((TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.showranceTextView) != null) {
                                                        resId = R.id.thirdTextView;
                                                        TextView thirdTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.thirdTextView);
                                                        if (thirdTextView != null) {
                                                            resId = R.id.warningBanner;
                                                            ConstraintLayout container = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.warningBanner);
                                                            if (container != null) {
                                                                // The root is cast to NestedScrollView, so the
                                                                // layout's root must be of that type. It is added as
                                                                // a child only after binding is set.
                                                                setBinding(new AuthRequestBinding((NestedScrollView) inflate, primaryButton, secondaryButton, iconView, firstTextView, secondTextView, thirdTextView, container));
                                                                addView(getBinding().root);
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(resId)));
    }

    public final void setAuthRequestMeta(AuthContext authRequestMeta) {
        Intrinsics.checkNotNullParameter(authRequestMeta, "authRequestMeta");
        String title = authRequestMeta.title;
        // A null or empty title hides the text view and leaves the icon's previous
        // accessibility delegate unchanged.
        if (title == null || title.length() == 0) {
            // The title goes to secondTextView.
            getBinding().secondTextView.setVisibility(View.GONE);
        } else {
            getBinding().secondTextView.setText(title);
            getBinding().secondTextView.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(title, "this");
            setupAccessibility(title);
        }
        String imageUrl = authRequestMeta.imageUrl;
        // The icon is announced with the title as its label.
        getBinding().iconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // placeholder_avatar shows while loading and again if the load fails; into starts an
        // asynchronous load that fills iconView later.
        RequestCreator request = Picasso.get().load(imageUrl);
        request.placeholder(R.drawable.placeholder_avatar).error(R.drawable.placeholder_avatar);
        request.into(getBinding().iconView);
        // A null description keeps whatever text firstTextView already had.
        String description = authRequestMeta.description;
        if (description != null) {
            getBinding().firstTextView.setText(description);
        }
    }

    public final void setBinding(AuthRequestBinding authRequestBinding) {
        // Null is rejected.
        Intrinsics.checkNotNullParameter(authRequestBinding, "<set-?>");
        this.binding = authRequestBinding;
    }

    public final void setupWaringBanner(FraudBannerRemoteConfig fraudBannerRemoteConfig) {
        Intrinsics.checkNotNullParameter(fraudBannerRemoteConfig, "fraudBannerRemoteConfig");
        // A hidden banner still takes its space in the layout.
        getBinding().container.setVisibility(fraudBannerRemoteConfig.isBannerVisible() ? View.VISIBLE : View.INVISIBLE);
        // The banner text is formatted with a style read from thirdTextView itself before being
        // set on that same view.
        TextView textView = getBinding().thirdTextView;
        String bannerText = fraudBannerRemoteConfig.getBannerText();
        TextFormatter.Options options = new TextFormatter.Options();
        options.style = TitleFinder.getFont(getBinding().thirdTextView, 2131296257);
        textView.setText(TextFormatter.format(bannerText, options));
    }

    /**
     * Each call installs a new delegate, replacing any earlier one on the icon.
     */
    private final void setupAccessibility(String label) {
        androidx.core.view.ViewCompat.setAccessibilityDelegate(getBinding().iconView, new AccessibilityTextDelegate(label));
    }

    public final AuthRequestBinding getBinding() {
        AuthRequestBinding authRequestBinding = this.binding;
        // The Kotlin intrinsic throws when applyStyle has not set the binding, so the throw after
        // it is never reached.
        if (authRequestBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return authRequestBinding;
    }
}
