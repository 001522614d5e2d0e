/*
 * Card showing a background image, a service logo and a title, each configured from layout
 * attributes. applyStyle binds the child views and applies the background (index 0), the logo
 * (index 1) and the title (index 3). It then builds an accessibility delegate from the
 * service-name attribute (index 2) and the title as displayed. serviceLogo keeps the logo's
 * resource id after setup.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.atinternet.tracker.R;

import unnamed.StyleableView;
import androidx.core.view.ViewCompat;
import unnamed.ServiceUsageCardBinding;
import unnamed.ServiceUsageCardAccessibilityDelegate;
import unnamed.ViewBinder;

public class ServiceUsageCard extends StyleableView {

    public ServiceUsageCardBinding binding;
    public int serviceLogo;

    public ServiceUsageCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyle) {
        View root = LayoutInflater.from(context).inflate(2131558489, this, false);
        // i tracks the id being looked up, so a null lookup names the missing view below.
        int i = 2131362307;
        ImageView backgroundCardImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
        if (backgroundCardImageView != null) {
            i = 2131362658;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
            if (icon != null) {
                i = R.id.title;
                TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                if (title != null) {
                    i = 2131362877;
                    Guideline topBarrierGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                    if (topBarrierGuideline != null) {
                        binding = new ServiceUsageCardBinding((ConstraintLayout) root, backgroundCardImageView, icon, title, topBarrierGuideline, 2);
                        this.addView(binding.getRoot());
                        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ViewBinder.SERVICE_USAGE_CARD_ATTRS, 0, 0);
                        int backgroundCard = typedArray.getResourceId(0, 0);
                        binding.background.setImageResource(backgroundCard);
                        int serviceLogo = typedArray.getResourceId(1, 0);
                        setServiceLogo(serviceLogo);
                        CharSequence titleStr = typedArray.getText(3);
                        binding.title.setText(titleStr);
                        // Read after the title is set, so serviceNameReadable is the displayed
                        // title as a plain string with spans dropped; serviceName is null if its
                        // attribute is absent.
                        String serviceName = typedArray.getString(2);
                        String serviceNameReadable = binding.title.getText().toString();
                        ViewCompat.setAccessibilityDelegate(this, new ServiceUsageCardAccessibilityDelegate(this, serviceName, serviceNameReadable));
                        // Recycled only after the last attribute read.
                        typedArray.recycle();
                        return;
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private void setServiceLogo(int logo) {
        // Kept alongside the image so the resource id can be read later; it is 0 when the
        // attribute is absent.
        serviceLogo = logo;
        binding.logo.setImageResource(logo);
    }
}
