package fr.mivaro.idn.ui.views;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.OnClick;

import fr.mivaro.idn.ui.Navigator;

/**
 * This class represents an image which also is an anchor.
 */
public class ImageLink extends AppCompatImageView {

    /**
     * Never assigned in this class, so clicks open whatever value it holds, possibly null.
     */
    private String url;

    @OnClick
    void onClick() {
        Navigator.openUrl(getContext(), url);
    }

    /**
     * Passes null context and attributes to the superclass.
     */
    protected ImageLink() {
        super(null, null);
    }

}
