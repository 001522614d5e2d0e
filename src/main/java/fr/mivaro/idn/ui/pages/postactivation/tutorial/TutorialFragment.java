package fr.mivaro.idn.ui.pages.postactivation.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderTertiary;

import unnamed.AnalyticsTracker;
import unnamed.BaseFragment2;
import unnamed.NavigableActivity;

/**
 * The tutorial ("Découvrir LIN"): how to use the digital identity, and its video. Shown by
 * TutorialActivity, opened from the home and from the QR code page.
 */
public class TutorialFragment extends BaseFragment2 {
    /** Where the tutorial video is served. */
    public static final String VIDEO_URL = "https://app-portal.example/video/tutorial.mp4";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_post_activation_tutorial, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The end button closes the tutorial and returns to the page that opened it.
        ((HeaderTertiary) view.findViewById(R.id.header)).setEndButtonClickListener(v -> requireActivity().finish());
        view.findViewById(R.id.video).setOnClickListener(v -> onVideoClick());
    }

    /** Opens the video player step with the tutorial video. */
    public void onVideoClick() {
        AnalyticsTracker.trackTouch("Video");
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_VIDEO_URL", VIDEO_URL);
        ((NavigableActivity) requireActivity()).navigateTo(NavigableActivity.StepType.POST_ACTIVATION_VIDEO_PLAYER, true, bundle);
    }
}
