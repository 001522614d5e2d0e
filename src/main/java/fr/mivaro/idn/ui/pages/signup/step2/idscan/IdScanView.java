/*
 * Captures an ID document with the camera. It inflates the scan layout, binds the preview and
 * overlay widgets, and drives a CaptureSDK that reports back through this class as its
 * StartCallback. startCapture starts the SDK with captureConfiguration, which must be assigned
 * beforehand. Processed frames and successes are posted to the UI thread as state and frame
 * runnables, and frameHandled limits the state change to the first processed frame of each
 * attempt. ManualScanTimer, once finished, enables a manual capture control whose click asks the
 * SDK to capture directly.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idscan;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtador.idv.sdk.doc.api.CaptureCallback;
import com.galtador.idv.sdk.doc.api.CaptureResult;
import com.galtador.idv.sdk.doc.api.CaptureSDK;
import com.galtador.idv.sdk.doc.api.Configuration;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.IdScanOverlayHints;
import fr.mivaro.idn.ui.components.IdScanOverlayScan;

import unnamed.BaseComponentView;
import unnamed.IdScanFrameRunnable;
import unnamed.IdScanStateRunnable;
import unnamed.OverlayController;
import unnamed.ViewFadeUtils;

public class IdScanView extends BaseComponentView implements CaptureCallback.StartCallback {

    @BindView(R.id.textureView)
    public TextureView textureView;
    @BindView(R.id.idScanOverlayHints)
    public IdScanOverlayHints idScanOverlayHints;
    @BindView(R.id.idScanOverlayScan)
    public IdScanOverlayScan idScanOverlayScan;
    @BindView(R.id.manualClickTarget)
    public View manualScanBtn;
    @BindView(R.id.manualScanTooltip)
    public Group manualScanTooltip;
    public ScanListener listener;
    public boolean manualScanEnabled;
    /**
     * Starts on the RECTO side of the document.
     */
    public DocumentSide currentSide = DocumentSide.RECTO;
    public Configuration captureConfiguration;
    public CaptureSDK captureSdk;
    /**
     * Cleared on each successful capture so the next attempt's first frame posts its state change
     * again.
     */
    public boolean frameHandled = false;
    public OverlayController overlayController;
    /**
     * Created with this view as owner when the view is constructed, and it runs only once
     * something starts it.
     */
    public ManualScanTimer manualScanTimer = new ManualScanTimer(this);

    public IdScanView(@NonNull Context context) {
        super(context, null);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.fragment_id_scan, this);
        ButterKnife.bind(this, this);
        captureSdk = new CaptureSDK();
    }

    /**
     * Fades the button and tooltip in or out together over 500 ms, following manualScanEnabled.
     */
    public final void updateManualScanViews() {
        if(manualScanEnabled) {
            ViewFadeUtils.fadeIn(manualScanBtn, 500L);
        } else {
            ViewFadeUtils.fadeOut(manualScanBtn, 500L);
        }
        if(manualScanEnabled) {
            ViewFadeUtils.fadeIn(manualScanTooltip, 500L);
        } else {
            ViewFadeUtils.fadeOut(manualScanTooltip, 500L);
        }
        // The hint messages are GONE while manual scan is enabled and VISIBLE otherwise.
        idScanOverlayHints.setMessagesVisibility(manualScanEnabled ? View.GONE : View.VISIBLE);
    }

    @OnClick
    public void onManualClick() {
        captureSdk.triggerCapture();
    }

    public final void startCapture() {
        // This view is passed as the callback, so onProcessedFrame and onSuccess below receive the
        // SDK's results.
        captureSdk.start(captureConfiguration, this);
    }

    @Override
    public void onProcessedFrame(CaptureResult result) {
        // Only the first processed frame of an attempt posts the state runnable, while every frame
        // posts a frame runnable.
        if(!frameHandled) {
            frameHandled = true;
            post(new IdScanStateRunnable(this, 2));
        }
        post(new IdScanFrameRunnable(this, result, 1));
    }

    @Override
    public void onSuccess(CaptureResult result) {
        // A success without a crop frame posts a different state and skips frame handling, leaving
        // frameHandled unchanged.
        if (result.cropFrame == null) {
            post(new IdScanStateRunnable(this, 0));
            return;
        }
        frameHandled = false;
        post(new IdScanStateRunnable(this, 1));
        // The success frame is handled 1500 ms after the state change is posted.
        postDelayed(new IdScanFrameRunnable(this, result, 0), 1500L);
    }

    /**
     * Callback interface for receiving a captured document result.
     */
    public interface ScanListener {
        void onDocumentCaptured(CaptureResult result);
    }

    // Reveals the manual scan button once automatic detection has run for ten seconds
    public static class ManualScanTimer extends CountDownTimer {

        public IdScanView owner;

        public ManualScanTimer(IdScanView owner) {
            // Runs for 10,000 ms with 1000 ms ticks, and the ticks do nothing.
            super(10 * 1000, 1000);
            this.owner = owner;
        }

        @Override
        public void onTick(long millisUntilFinished) {}

        @Override
        public void onFinish() {
            // The flag is set first so that updateManualScanViews fades the controls in.
            owner.manualScanEnabled = true;
            owner.updateManualScanViews();
        }
    }
}
