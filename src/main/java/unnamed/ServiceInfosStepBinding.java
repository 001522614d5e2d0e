package unnamed;

import android.view.View;

/** The views of a service info step: its label, guideline, logo and number. */
public final class ServiceInfosStepBinding {
    public final View root;
    public final View label;
    public final View leftGuideline;
    public final View logo;
    public final View number;

    public ServiceInfosStepBinding(View root, View label, View leftGuideline, View logo, View number) {
        this.root = root;
        this.label = label;
        this.leftGuideline = leftGuideline;
        this.logo = logo;
        this.number = number;
    }
}
