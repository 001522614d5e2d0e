/*
 * Runs a navigation bar with three tabs (discover, my identity and settings), plus an update dot
 * and a tooltip. applyStyle inflates the layout, requires every child, sends each tab's clicks to
 * setSelectedItem and gives the three tab containers an accessibility delegate. setSelectedItem
 * marks the chosen tab's icon and label as selected and clears the others. When a listener is set,
 * it also records an analytics click and asks the listener, which must be a
 * PostActivationActivity, to show the matching page. Selecting the tab that is already current
 * does nothing.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity;

import java.util.Arrays;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.NavAccessibilityDelegate;
import unnamed.NavBarBinding;
import unnamed.NavigableActivity;
import unnamed.StyleableView;
import androidx.core.view.ViewCompat;

public class NavBar extends StyleableView {

  public static final int DEFAULT_STYLE = 0;
  /**
   * The three clickable tab containers in tab order, filled by applyStyle.
   */
  public List<View> navViews;
  /**
   * Only ever used as a PostActivationActivity; it is cast to that type on each selection.
   */
  public NavListener listener;
  /**
   * null until the first selection, so the first select call always goes through.
   */
  public NavItem selectedItem;
  public NavBarBinding binding;

  public NavBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void applyStyle(Context context, AttributeSet attrs, int ignored) {
    // Not attached yet, so the bar is added only after all twelve lookups succeed.
    View root = LayoutInflater.from(context).inflate(2131558471, NavBar.this, false);

    // Each required child is looked up in turn; the first missing one is reported below
    int missingId = 2131362128;
    LinearLayout discoverItem = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362128);
    if (discoverItem != null) {
      missingId = 2131362129;
      ImageView discoverIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362129);
      if (discoverIcon != null) {
        missingId = 2131362130;
        TextView discoverLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362130);
        if (discoverLabel != null) {
          missingId = 2131362352;
          ImageView updateDot = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362352);
          if (updateDot != null) {
            missingId = 2131362381;
            // This child only has to exist; it is not kept in the binding.
            if (androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362381) != null) {
              missingId = 2131362471;
              View myIdentityItem = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362471);
              if (myIdentityItem != null) {
                missingId = 2131362472;
                ImageButton myIdentityButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362472);
                if (myIdentityButton != null) {
                  missingId = 2131362473;
                  TextView myIdentityLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362473);
                  if (myIdentityLabel != null) {
                    missingId = 2131362659;
                    ConstraintLayout settingsItem =
                        (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362659);
                    if (settingsItem != null) {
                      missingId = 2131362662;
                      ImageView settingsIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362662);
                      if (settingsIcon != null) {
                        missingId = 2131362663;
                        TextView settingsLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362663);
                        if (settingsLabel != null) {
                          missingId = 2131362794;
                          Tooltip tooltip = (Tooltip) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362794);
                          if (tooltip != null) {
                            binding =
                                new NavBarBinding(
                                    (ConstraintLayout) root,
                                    discoverItem,
                                    discoverIcon,
                                    discoverLabel,
                                    updateDot,
                                    myIdentityItem,
                                    myIdentityButton,
                                    myIdentityLabel,
                                    settingsItem,
                                    settingsIcon,
                                    settingsLabel,
                                    tooltip);

                            addView(root);

                            // The my identity tab has three triggers: its item, its button and the
                            // tooltip all select it.
                            binding.discoverItem.setOnClickListener(
                                v -> selectDiscover());
                            binding.myIdentityItem.setOnClickListener(
                                v -> selectMyIdentity());
                            binding.myIdentityButton.setOnClickListener(
                                v -> selectMyIdentity());
                            binding.tooltip.setOnClickListener(v -> selectMyIdentity());
                            // Settings goes through the static helper, given this bar.
                            binding.settingsItem.setOnClickListener(
                                v -> selectSettings(this));

                            // A fixed-size list; the same three containers then each get their own
                            // accessibility delegate.
                            navViews =
                                Arrays.asList(
                                    binding.discoverItem,
                                    binding.myIdentityItem,
                                    binding.settingsItem);
                            for (View navView : navViews) {
                              ViewCompat.setAccessibilityDelegate(
                                  navView, new NavAccessibilityDelegate());
                            }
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
    String message =
        "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  /**
   * Static form of selecting the settings tab on the given bar, with the same tracking and
   * navigation.
   */
  public static void selectSettings(NavBar root) {
    root.setSelectedItem(NavBar.NavItem.SETTINGS);
  }

  public void setUpdateDotVisible(boolean visible) {
    // GONE rather than INVISIBLE, so a hidden dot takes up no space.
    binding.updateDot.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void setSelectedItem(NavItem itemId) {
    // Comparing with the stored item turns repeated taps into no-ops: tapping settings twice
    // tracks and navigates only once.
    if (itemId == selectedItem) {
      // Current item is already selected
      return;
    }
    selectedItem = itemId;
    // Exactly one tab's icon and label end up selected, and the other two are cleared.
    binding.discoverIcon.setSelected(itemId == NavItem.DISCOVER);
    binding.discoverLabel.setSelected(itemId == NavItem.DISCOVER);
    binding.myIdentityButton.setSelected(itemId == NavItem.MY_IDENTITY);
    binding.myIdentityLabel.setSelected(itemId == NavItem.MY_IDENTITY);
    binding.settingsIcon.setSelected(itemId == NavItem.SETTINGS);
    binding.settingsLabel.setSelected(itemId == NavItem.SETTINGS);
    // With no listener only the visual state changes, and nothing is tracked or navigated.
    if (listener != null) {
      // A listener of any other type fails here with a ClassCastException.
      PostActivationActivity activity = (PostActivationActivity) listener;
      // Track the tab change, then show the matching page
      switch (itemId) {
        case DISCOVER:
          AnalyticsTracker.trackClick("hp_decouvrir", "Home page");
          break;
        case SETTINGS:
          AnalyticsTracker.trackClick("hp_parametres", "Home page");
          break;
        case MY_IDENTITY:
          AnalyticsTracker.trackClick("hp_mon_identite", "Home page");
          break;
        default:
          break;
      }
      // Maps discover to the home page, my identity to the QR code page and settings to the
      // settings page.
      NavigableActivity.StepType page;
      switch (itemId) {
        case DISCOVER:
          page = NavigableActivity.StepType.POST_ACTIVATION_HOME;
          break;
        case MY_IDENTITY:
          page = NavigableActivity.StepType.POST_ACTIVATION_QR_CODE;
          break;
        case SETTINGS:
          page = NavigableActivity.StepType.POST_ACTIVATION_SETTINGS;
          break;
        default:
          // Never reached for the three current NavItem values.
          throw new IllegalArgumentException("Unknown navbar item id '" + itemId + "'");
      }
      activity.navigateTo(page, false, null);
    }
  }

  /**
   * Entry points shared by the discover click listener and any outside caller.
   */
  public final void selectDiscover() {
    setSelectedItem(NavItem.DISCOVER);
  }

  public final void selectMyIdentity() {
    setSelectedItem(NavItem.MY_IDENTITY);
  }

  public void setListener(NavListener listener) {
    this.listener = listener;
  }

  /**
   * The three tabs; setSelectedItem's switches cover each of them.
   */
  public enum NavItem {
    DISCOVER,
    MY_IDENTITY,
    SETTINGS,
  }

  /**
   * Declares no methods; setSelectedItem needs the implementor to be a PostActivationActivity.
   */
  public interface NavListener {}
}
