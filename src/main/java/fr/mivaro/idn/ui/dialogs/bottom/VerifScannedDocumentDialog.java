/*
 * Shows a scanned identity-document image full screen with rounded corners and lets the user
 * either retry the capture or accept the image. The constructor only stores the image bytes and
 * the listener. onCreate binds the views, renders the bytes through getRoundedRectangleBitmap and
 * logs the screen. Both click handlers dismiss first and then reach the scan view through the
 * listener, which must be an IdScanVerifListener. Retry restarts capture, and validate posts the
 * same bytes to the scan view.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.signup.step2.idscan.IdScanView;

import unnamed.IdScanVerifListener;
import unnamed.ScanAnalytics;
import unnamed.ScanValidatedRunnable;

public class VerifScannedDocumentDialog extends AlertDialog {

    @BindView(R.id.cropFrameImageView)
    public ImageView cropFrameImageView;

    public ScanAnalytics tracker = new ScanAnalytics(2);

    public byte[] imageBytes;
    public Listener listener;

    public VerifScannedDocumentDialog(Context context, byte[] imageBytes, Listener listener) {
        // The fullscreen no-title theme lets the preview use the whole screen, and setLayout in
        // onCreate also stretches the window to MATCH_PARENT.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.listener = listener;
        this.imageBytes = imageBytes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558556);
        // Views exist only after setContentView, so binding must follow it and must come before
        // any use of cropFrameImageView.
        ButterKnife.bind(this, getWindow().getDecorView());

        cropFrameImageView.setImageBitmap(getRoundedRectangleBitmap(imageBytes));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Neither back nor outside taps close the dialog, so the user can leave only through the
        // bound buttons, and each of them resumes the scan flow.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tracker.trackScreen("verif_scan", "scan_de_la_PI", "scan_de_la_PI");
    }

    @OnClick
    public void onRetryClick() {
        tracker.trackClick("verif_scan_recommencer", "scan_de_la_PI", "scan_de_la_PI");
        dismiss();
        IdScanView scanView = ((IdScanVerifListener) listener).host.scanView;
        // Clearing frameHandled before startCapture lets the scan view react to the next first frame.
        scanView.frameHandled = false;
        scanView.startCapture();
    }

    @OnClick
    public void onValidateClick() {
        tracker.trackClick("verif_scan_valider", "scan_de_la_PI", "scan_de_la_PI");
        dismiss();
        IdScanView scanView = ((IdScanVerifListener) listener).host.scanView;
        // Posting queues the runnable on the scan view's UI thread, so it runs after this click
        // handler and the dismiss have returned. It receives the same bytes that were previewed.
        scanView.post(new ScanValidatedRunnable(scanView, imageBytes));
    }

    private Bitmap getRoundedRectangleBitmap(byte[] imageBytes) {
        // The bytes must decode to a bitmap; decodeByteArray returns null otherwise, and
        // src.getWidth would then throw.
        Bitmap src = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());
        final RectF rectF = new RectF(rect);
        // Corner radius in pixels, read from a dimension resource.
        final float roundPx = getContext().getResources().getDimension(2131165320);

        paint.setAntiAlias(true);
        // Clears the whole target to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(0xFF424242);
        // Only the paint's alpha matters here: the rounded rect marks which pixels become opaque,
        // and its grey never shows in the result.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps source pixels only where the destination already has alpha. For example, an
        // 800x500 image is copied whole except its four corners outside the radius, which stay
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, rect, rect, paint);

        return result;
    }

    /**
     * Empty marker interface; the click handlers cast it to IdScanVerifListener to reach the scan
     * view.
     */
    public interface Listener {
    }

}
