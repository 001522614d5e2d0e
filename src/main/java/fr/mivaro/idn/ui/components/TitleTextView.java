package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.WeakHashMap;

import unnamed.BaseTextView;
import unnamed.ViewHelper;
import unnamed.ViewMetadata;
import unnamed.ViewTagSetter;

/**
 * Title text view. It is focusable and gets a tag set to TRUE through ViewTagSetter. The
 * metadataMap local is never used.
 */
public class TitleTextView extends BaseTextView {
    public TitleTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        WeakHashMap<View, ViewMetadata> metadataMap = ViewHelper.metadataMap;
        new ViewTagSetter().set(this, Boolean.TRUE);
        setFocusable(true);
        // The background is set after the super constructor, so it replaces any background given
        // in XML.
        setBackgroundResource(2131231416);
    }
}
