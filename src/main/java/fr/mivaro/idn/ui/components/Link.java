/*
 * Opens a web page from a button: the URL comes from the first styled attribute at construction,
 * can be replaced through setUrl, and is handed to NavigationHelper on click.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import unnamed.NavigationHelper;
import unnamed.ViewFinder;

public class Link extends AppCompatButton {

  public static final int DEFAULT_STYLE = 0;

  public String url;

  public Link(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray styleable =
        context.getTheme().obtainStyledAttributes(attrs, ViewFinder.LinkStyleable, DEFAULT_STYLE, 0);
    url = styleable.getString(0);
    // Recycled at once, since only the URL is needed from it.
    styleable.recycle();

    getRootView().setOnClickListener(v -> onClick());
  }

  /** Opens the link's page. */
  public void onClick() {
    NavigationHelper.openUrl(getContext(), url);
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
