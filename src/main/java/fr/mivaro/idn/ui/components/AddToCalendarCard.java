/*
 * Card that inflates its own layout and checks that each expected child exists. It keeps the root,
 * the Message view and three text views in a binding, and then fills the date and address texts
 * from a ProofState. setPrestation dereferences the binding that applyStyle creates, so calling it
 * before applyStyle throws a NullPointerException. The inflated root gets a delegate that reports
 * it as a button.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.AddToCalendarCardBinding;
import unnamed.ProofState;
import unnamed.StyleableView;
import unnamed.ViewBinder;
import androidx.core.view.ViewCompat;

public class AddToCalendarCard extends StyleableView {

    /**
     * Assigned only when every required child was found, so it stays null if applyStyle throws.
     */
    public AddToCalendarCardBinding binding;

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {

        // Inflated with attachToRoot false, so the root is added to this card only after all
        // lookups succeed.
        View view = LayoutInflater.from(context).inflate(2131558437, this, false);

        // Holds the id of the lookup in progress, so that the exception below can name the first
        // child that was not found.
        int i = 2131361867;

        Message addToCalendar = (Message) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361867);

        if (addToCalendar != null) {

            i = 2131361869;

            TextView addressText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361869);

            if (addressText != null) {

                i = 2131361870;

                // Some children are only checked for presence and never stored, so a layout
                // lacking them still fails here rather than later.
                if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361870)) != null) {

                    i = 2131361871;

                    TextView appointmentAdditionalDetails = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361871);

                    if (appointmentAdditionalDetails != null) {

                        i = 2131361993;

                        if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361993)) != null) {

                            i = 2131362094;

                            if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362094)) != null) {

                                i = 2131362096;

                                TextView dateTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362096);

                                if (dateTextView != null) {

                                    i = 2131362097;

                                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362097)) != null) {

                                        i = 2131362400;

                                        if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362400)) != null) {

                                            i = 2131362656;

                                            if (androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362656) != null) {

                                                // The layout's root must be a LinearLayout;
                                                // otherwise this cast throws.
                                                LinearLayout layout = (LinearLayout) view;

                                                binding = new AddToCalendarCardBinding(
                                                                layout,
                                                                addToCalendar,
                                                                addressText,
                                                                appointmentAdditionalDetails,
                                                                dateTextView
                                                        );

                                                addView(layout);

                                                // The delegate goes on the inflated root, not on
                                                // this card.
                                                ViewCompat.setAccessibilityDelegate(binding.root, getAccessibilityDelegateCompat());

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
        // Reached when any lookup returned null; i still holds that lookup's id, whose resource
        // name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view
                .getResources()
                .getResourceName(i)
        ));
    }

    /**
     * Returns the nested AddToCalendarCard.AccessibilityDelegate, because inside this class the
     * nested type shadows the top-level class of the same name.
     */
    private AccessibilityDelegateCompat getAccessibilityDelegateCompat() {
        return new AccessibilityDelegate();
    }

    public void setPrestation(ProofState prestation) {
        // Uses the pattern "d MMMM yyyy" in the device's default locale, which gives an unpadded
        // day, the full month name and a four-digit year after the literal prefix "Le ". A new
        // formatter is built on each call.
        binding.dateText.setText("Le " + new SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(prestation.dateMeeting));
        binding.addressText.setText(prestation.address.address);

        // Starts as zip code, a space, then city; for example, zip 12345 and city Lyon give "12345
        // Lyon".
        String detailsAdresse = prestation.address.zipCode + " " + prestation.address.city;

        // Access information is appended after " - " only when it is non-null and non-empty, so
        // "12345 Lyon" becomes "12345 Lyon - Porte B". A value made only of spaces is still
        // appended.
        if (prestation.accessInformation != null && !prestation.accessInformation.isEmpty()) {
            detailsAdresse = detailsAdresse + " - " + prestation.accessInformation;
        }

        binding.addressDetailsText.setText(detailsAdresse);
    }

    /**
     * Only forwards to StyleableView; inflation and binding happen in applyStyle.
     */
    public AddToCalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reads the card as one button. */
    public static final class AccessibilityDelegate extends AccessibilityDelegateCompat {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setClassName(android.widget.Button.class.getName());
        }
    }
}
