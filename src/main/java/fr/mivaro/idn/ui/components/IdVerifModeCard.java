/*
 * Builds a clickable card for one identity-verification mode, showing an illustration, a title, a
 * subtitle and an overload label. applyStyle inflates the card layout, checks each required child,
 * stores them in a binding and in alias fields, adds the card, calls the base applyStyle and then
 * puts an accessibility delegate on the inner container. readAttributes writes the illustration,
 * title and subtitle from XML into the binding's views, so it depends on the binding already
 * existing. setAvailable and setOverloadMode later change how the card looks, and click listeners
 * go to the inner container instead of this view.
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
import androidx.core.content.ContextCompat;

import com.atinternet.tracker.R;

import unnamed.CardAccessibilityDelegate;
import unnamed.IdVerifModeCardBinding;
import unnamed.StyleableBase;
import androidx.core.view.ViewCompat;
import unnamed.ViewFinder;

public class IdVerifModeCard extends StyleableBase {

  /**
   * Last value given to setAvailable; false until a non-null value arrives.
   */
  public boolean available;
  /**
   * Set to true by setOverloadMode; nothing in this class resets it.
   */
  public boolean overloadMode;
  /**
   * Text now on the overload label, either the caller's text or the default string.
   */
  public String overloadText;
  /**
   * Subtitle from XML, which setAvailable(true) puts back after the unavailable text replaced it.
   */
  public String subtitle;
  public IdVerifModeCardBinding binding;
  /** The same views as the binding, under the names of the ButterKnife binding. */
  public ConstraintLayout root;
  public ImageView illustrationView;
  public TextView titleView;
  public TextView subtitleView;
  public TextView tagView;
  public ImageView icon;
  public View tagContainer;

  public IdVerifModeCard(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void applyStyle(Context context, AttributeSet attrs, int ignored) {
    // Not attached yet, so the card gains no child unless every required view is found.
    View root =
        LayoutInflater.from(context)
            .inflate(2131558468, IdVerifModeCard.this, false);

    // Each required child is looked up in turn; the first missing one is reported below
    int missingId = 2131362307;
    ImageView illustration = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362307);
    if (illustration != null) {
      missingId = 2131362312;
      // This child only has to exist; it is not kept.
      if (androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362312) != null) {
        missingId = 2131362514;
        TextView overloadLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362514);
        if (overloadLabel != null) {
          // The layout's root is itself the container, so it is passed to the binding twice.
          ConstraintLayout container = (ConstraintLayout) root;
          missingId = 2131362713;
          TextView subtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362713);
          if (subtitleView != null) {
            missingId = 2131362714;
            if (androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362714) != null) {
              missingId = R.id.title;
              TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.title);
              if (titleView != null) {
                binding =
                    new IdVerifModeCardBinding(
                        container,
                        illustration,
                        overloadLabel,
                        container,
                        subtitleView,
                        titleView);

                root = container;
                illustrationView = illustration;
                this.titleView = titleView;
                this.subtitleView = subtitleView;
                tagView = overloadLabel;
                // icon and tagContainer point at the same views as the illustration and the
                // overload label.
                icon = illustration;
                tagContainer = overloadLabel;

                addView(container);

                // Called only once the binding exists, since readAttributes writes into its views.
                super.applyStyle(context, attrs, 0);

                ViewCompat.setAccessibilityDelegate(
                    binding.container, new CardAccessibilityDelegate(this));
                return;
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup failed; missingId then holds the first absent child, and its
    // resource name goes into the message.
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void readAttributes(TypedArray styleable) {
    setIllustrationFromXml(styleable);
    setTitleFromXml(styleable);
    setSubtitleFromXml(styleable);
  }

  @Override
  public int[] getStyleableId() {
    return ViewFinder.IdVerifModeCardStyleable;
  }

  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    binding.container.setOnClickListener(listener);
  }

  /**
   * A null argument leaves the card untouched. false swaps the title and subtitle colours and
   * replaces the subtitle with a fixed string; true restores the subtitle read from XML.
   */
  public void setAvailable(Boolean available) {
    if (available == null) {
      return;
    }
    this.available = available;

    binding.illustration.setEnabled(available);
    binding.container.setEnabled(available);
    binding.titleView.setEnabled(available);
    binding.titleView.setTextColor(
        ContextCompat.getColor(getContext(), available ? 2131099707 : 2131099732));
    binding.subtitleView.setTextColor(
        ContextCompat.getColor(
            getContext(), available ? 2131099732 : 2131099741));
    binding.subtitleView.setText(
        available ? subtitle : getContext().getString(2131886179));
  }

  /**
   * Keeps the container clickable while disabling only the title. A null text falls back to a
   * default string, which is both shown and stored, and the label is then made visible.
   */
  public void setOverloadMode(String overloadText) {
    overloadMode = true;
    binding.container.setEnabled(true);
    binding.titleView.setEnabled(false);
    if (overloadText != null) {
      this.overloadText = overloadText;
      binding.overloadLabel.setText(overloadText);
    } else {
      binding.overloadLabel.setText(getContext().getString(2131886178));
      this.overloadText = getContext().getString(2131886178);
    }
    binding.overloadLabel.setVisibility(View.VISIBLE);
  }

  /**
   * Reads index 0; an unset attribute gives resource ID 0.
   */
  private void setIllustrationFromXml(TypedArray styleable) {
    int illustrationId = styleable.getResourceId(0, 0);
    binding.illustration.setImageResource(illustrationId);
  }

  private void setTitleFromXml(TypedArray styleable) {
    String title = styleable.getString(4);
    binding.titleView.setText(title);
  }

  /**
   * Stored as well as shown, because setAvailable falls back to this value.
   */
  private void setSubtitleFromXml(TypedArray styleable) {
    subtitle = styleable.getString(1);
    binding.subtitleView.setText(subtitle);
  }
}
