/*
 * Tutorial screen that logs a screen view when created. Tapping the video view logs a click and
 * opens a video through Navigator, and the close button ends the screen with a slide-down
 * animation.
 */
package fr.mivaro.idn.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;

import util.analytics.TutorialAnalytics;

public class TutorialActivity extends AppCompatActivity {

    private TutorialAnalytics analyticsTracker = new TutorialAnalytics();

    @Override
    public void finish() {
        super.finish();
        // The exit slides toward the bottom, and 0 gives the screen below no enter animation.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @OnClick(R.id.closeButton)
    public void onClickCloseButton() {
        finish();
    }

    @OnClick(R.id.video)
    public void onClickVideo() {
        analyticsTracker.trackVideoClick();
        Navigator.openVideo(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);
        analyticsTracker.trackScreenView();
    }

}
