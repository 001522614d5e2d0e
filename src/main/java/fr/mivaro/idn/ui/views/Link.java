/*
 * Renders button-styled text that opens a URL through Navigator when tapped. The URL comes from
 * the first entry of the LINK styleable in XML and can be replaced with setUrl. Binding the view
 * to itself in readAttributes installs the click listener.
 */
package fr.mivaro.idn.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.Navigator;

import util.styleable.StyleableIds;

/**
 * This class represents a clickable text which opens the given URL.
 */
public class Link extends AppCompatButton {

    /**
     * Null when neither the XML attribute nor setUrl has provided it, and in that case
     * Navigator.openUrl receives null.
     */
    private String url;

    public Link(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Link(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        ButterKnife.bind(this);

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.LINK, defStyleAttr, 0);
        // getString returns null for an absent attribute. recycle hands the array back for reuse,
        // so the array must not be read afterward.
        url = array.getString(0);

        array.recycle();
    }

    @OnClick
    public void onClick() {
        Navigator.openUrl(getContext(), url);
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
