/*
 * A scrolling page with a title, a subtitle, two bullet points and a resend-code button, inflated
 * as a ScrollView. It overrides addView so that, once the binding exists, children given to the
 * page go into the inner container and only a view with the footer ID stays a direct child.
 * applyStyle checks every required view, adds the scroll view while the binding is still null, and
 * then assigns the binding. readAttributes sets the texts and the resend button's visibility
 * through it.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atinternet.tracker.R;

import unnamed.StyleableBase;
import unnamed.VerificationAtHomeOrPostOfficePageBinding;
import unnamed.ViewBinder;

public class VerificationAtHomeOrPostOfficePage extends StyleableBase {
    public VerificationAtHomeOrPostOfficePageBinding binding;

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The page's own scroll view and the footer are attached directly to this view; other
        // children go into the scrolling content.
        if (binding == null || child.getId() == R.id.footer) {
            super.addView(child, index, params);
        } else {
            // The index is not passed on, so children routed to the container are appended in the
            // order they arrive.
            binding.container.addView(child, params);
        }
    }

    public VerificationAtHomeOrPostOfficePage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        View root = LayoutInflater.from(context).inflate(2131558501, this, false);
        // missingId follows each lookup, so the exception names the first absent view in the
        // chain.
        int missingId = 2131361996;
        // Several views are only checked for presence: the Message, the button, the hint warning,
        // the image and the linear layout are not kept in the binding.
        if ((Message) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131361996) != null) {
            missingId = 2131362018;
            if ((Button) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362018) != null) {
                missingId = 2131362229;
                BulletPoint firstBulletPoint = (BulletPoint) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362229);
                if (firstBulletPoint != null) {
                    missingId = 2131362250;
                    FrameLayout container = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362250);
                    if (container != null) {
                        missingId = 2131362287;
                        if ((HintWarning) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362287) != null) {
                            missingId = 2131362335;
                            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362335) != null) {
                                missingId = 2131362571;
                                ResendCodeLinkButton resendButton = (ResendCodeLinkButton) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362571);
                                if (resendButton != null) {
                                    ScrollView scrollView = (ScrollView) root;
                                    missingId = 2131362622;
                                    BulletPoint secondBulletPoint = (BulletPoint) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362622);
                                    if (secondBulletPoint != null) {
                                        missingId = 2131362710;
                                        TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362710);
                                        if (subtitle != null) {
                                            missingId = 2131362777;
                                            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362777) != null) {
                                                missingId = R.id.title;
                                                TitleTextView title = (TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.title);
                                                if (title != null) {
                                                    // Added before the binding exists, so the page itself holds the scroll view;
                                                    // children declared in XML then go into its container.
                                                    addView(scrollView);
                                                    // If the binding were assigned before addView, the
                                                    // scroll view would be routed into the container it
                                                    // encloses; this order keeps it a direct child of
                                                    // the page.
                                                    binding = new VerificationAtHomeOrPostOfficePageBinding(scrollView, firstBulletPoint, container, resendButton, secondBulletPoint, subtitle, title);
                                                    // From here on addView sends new children to the
                                                    // container, because the binding is no longer null.
                                                    super.applyStyle(context, attrs, 0);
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
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int[] getStyleableId() {
        return ViewBinder.VERIFICATION_AT_HOME_OR_POST_OFFICE_PAGE_STYLEABLE;
    }

    @Override
    public final void readAttributes(TypedArray arguments) {
        // Indices read from VERIFICATION_AT_HOME_OR_POST_OFFICE_PAGE_STYLEABLE: 4 is the title, 3
        // the subtitle, 0 and 2 the bullet points, and 1 the resend button flag.
        setTitleTextFromXml(arguments);
        setSubTitleTextFromXml(arguments);
        setFirstBulletPointTextFromXml(arguments);
        setSecondBulletPointTextFromXml(arguments);
        setResendButtonVisibleFromXml(arguments);
    }

    private void setTitleTextFromXml(TypedArray arguments) {
        // The texts are set even when the attribute is absent, so a missing attribute leaves that
        // view empty.
        String text = arguments.getString(4);
        binding.title.setText(text);
    }

    private void setSubTitleTextFromXml(TypedArray arguments) {
        String text = arguments.getString(3);
        binding.subtitle.setText(text);
    }

    private void setFirstBulletPointTextFromXml(TypedArray arguments) {
        String text = arguments.getString(0);
        binding.firstBulletPoint.setText(text);
    }

    private void setSecondBulletPointTextFromXml(TypedArray arguments) {
        String text = arguments.getString(2);
        binding.secondBulletPoint.setText(text);
    }

    private void setResendButtonVisibleFromXml(TypedArray arguments) {
        // Defaults to true, so the resend button stays visible unless the attribute sets it to
        // false; GONE also removes the space it takes in the layout.
        boolean visible = arguments.getBoolean(1, true);
        binding.resendButton.setVisibility(visible ? VISIBLE : GONE);
    }
}
