/*
 * Shows a message made of an optional icon and a line of text, set up from XML or in code.
 * applyStyle inflates the layout, requires the icon and text children, adds them and then calls
 * the base applyStyle. readAttributes passes the styled attributes to one reader per index in a
 * fixed order. A preset sets the icon and the text colour together. Setting a non-null click
 * listener also makes accessibility services describe the view as a button.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.atinternet.tracker.R;

import unnamed.MessageBinding;
import unnamed.StyleableBase;
import unnamed.TitleFinder;
import androidx.core.view.ViewCompat;
import unnamed.ViewFinder;

public class Message extends StyleableBase {

  public MessageBinding binding;

  public Message(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void applyStyle(Context context, AttributeSet attrs, int ignored) {
    View root = LayoutInflater.from(context).inflate(2131558470, Message.this, false);

    // The icon is looked up first, then the text; missingId records which lookup failed.
    int missingId = R.id.icon;
    ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.icon);
    if (icon != null) {
      missingId = R.id.text;
      TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text);
      if (text != null) {
        LinearLayout container = (LinearLayout) root;
        binding = new MessageBinding(container, icon, text, 0);

        addView(container);

        super.applyStyle(context, attrs, 0);

        // Lets the message's drawable state take in the pressed or focused states of its children.
        setAddStatesFromChildren(true);
        return;
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void readAttributes(TypedArray styleable) {
    setEnabledFromXml(styleable);
    setIconFromXml(styleable);
    setIconSizeFromXml(styleable);
    setIconSpacingFromXml(styleable);
    setIconVisibilityFromXml(styleable);
    setTextFromXml(styleable);
    setTextStyleFromXml(styleable);
    setPresetFromXml(styleable);
  }

  @Override
  public int[] getStyleableId() {
    return ViewFinder.MessageStyleable;
  }

  /**
   * Passes the state on to the icon and text so that their state-dependent looks follow it.
   */
  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    ((ImageView) binding.icon).setEnabled(enabled);
    ((TextView) binding.text).setEnabled(enabled);
  }

  @Override
  public void setOnClickListener(OnClickListener listener) {
    super.setOnClickListener(listener);

    // A null listener keeps any accessibility delegate already installed.
    if (listener == null) {
      return;
    }

    ViewCompat.setAccessibilityDelegate(
        Message.this, new ButtonAccessibilityDelegate());
  }

  public void setText(int id) {
    ((TextView) binding.text).setText(id);
  }

  public void setText(CharSequence text) {
    ((TextView) binding.text).setText(text);
  }

  /**
   * Always makes the icon visible, even if an XML attribute had hidden it.
   */
  public void setPreset(MessagePreset preset) {
    ((ImageView) binding.icon).setImageResource(preset.icon);
    ((ImageView) binding.icon).setVisibility(View.VISIBLE);
    ((TextView) binding.text).setTextColor(getResources().getColor(preset.textColor));
  }

  private void setEnabledFromXml(TypedArray styleable) {
    // An unset attribute counts as enabled.
    boolean enabled = styleable.getBoolean(0, true);
    setEnabled(enabled);
  }

  private void setIconFromXml(TypedArray styleable) {
    int iconId = styleable.getResourceId(1, 0);
    // A resource ID of 0 means no icon attribute, so the icon and its visibility stay as the
    // layout set them.
    if (iconId == 0) {
      return;
    }
    ((ImageView) binding.icon).setVisibility(View.VISIBLE);
    ((ImageView) binding.icon).setImageResource(iconId);
  }

  private void setIconSizeFromXml(TypedArray styleable) {
    int size = styleable.getDimensionPixelSize(2, -1);
    // -1 is the "unset" value, so an explicit size replaces both width and height.
    if (size == -1) {
      return;
    }
    ViewGroup.LayoutParams params = ((ImageView) binding.icon).getLayoutParams();
    params.height = size;
    params.width = size;
    ((ImageView) binding.icon).setLayoutParams(params);
  }

  private void setIconSpacingFromXml(TypedArray styleable) {
    // Only the right margin is changed. The icon's layout params must be margin params for the
    // cast below.
    int margin = styleable.getDimensionPixelSize(3, -1);
    if (margin == -1) {
      return;
    }
    ViewGroup.MarginLayoutParams params =
        (ViewGroup.MarginLayoutParams) ((ImageView) binding.icon).getLayoutParams();
    params.rightMargin = margin;
    ((ImageView) binding.icon).setLayoutParams(params);
  }

  private void setIconVisibilityFromXml(TypedArray styleable) {
    // hasValue is checked so that an absent attribute leaves whatever visibility the layout or the
    // icon reader set.
    if (!styleable.hasValue(4)) {
      return;
    }
    boolean visible = styleable.getBoolean(4, true);
    ((ImageView) binding.icon).setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void setTextFromXml(TypedArray styleable) {
    String text = styleable.getString(6);
    setText(text);
  }

  private void setTextStyleFromXml(TypedArray styleable) {
    // Falls back to a fixed text appearance when no style is given.
    int styleId = styleable.getResourceId(7, 2131951903);
    androidx.core.widget.TextViewCompat.setTextAppearance((TextView) binding.text, styleId);
  }

  private void setPresetFromXml(TypedArray styleable) {
    // The integer is used as the enum ordinal: 0 gives ERROR, 1 gives SUCCESS, and -1 means unset.
    int preset = styleable.getInt(5, -1);
    if (preset == -1) {
      return;
    }
    setPreset(MessagePreset.values()[preset]);
  }

  /**
   * Each preset pairs an icon drawable with a text colour resource.
   */
  public enum MessagePreset {
    ERROR(2131230901, 2131099788),
    SUCCESS(2131230902, 2131099789);

    int icon;
    int textColor;

    MessagePreset(int icon, int textColor) {
      this.icon = icon;
      this.textColor = textColor;
    }
  }
}
