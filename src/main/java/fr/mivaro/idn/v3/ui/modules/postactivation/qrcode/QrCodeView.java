/*
 * Custom view that inflates the QR-code screen layout and draws a string as a QR-code bitmap in
 * its image view. showQrCode takes a square size in pixels from a dimension resource and encodes
 * the data into a bit matrix with QrCodeEncoder. The zxing-android-embedded BarcodeEncoder turns
 * that matrix into a bitmap, and the image view is then offset by the QrCodeBorder margins. An
 * encoding error is printed and leaves the image view unchanged.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.journeyapps.barcodescanner.BarcodeEncoder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.views.BaseCustomView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import util.qrcode.QrCodeBorder;
import util.qrcode.QrCodeEncoder;

public class QrCodeView extends BaseCustomView {

    @BindView(R.id.qrCodeContainer)
    View userDetailsContainer;

    @BindView(R.id.imageView)
    ImageView qrCodeView;

    /**
     * There is only a one-argument constructor, so this view is built in code and cannot be
     * inflated from XML.
     */
    public QrCodeView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.frag_qr_code, this);
        ButterKnife.bind(this);
    }

    public void showQrCode(String data) {
        QrCodeEncoder writer = new QrCodeEncoder();
        try {
            // Width and height use the same pixel size, so the code is square; the resource is
            // converted to whole pixels for the current density.
            final int qrCodeDimension = getResources().getDimensionPixelSize(R.dimen._188sdp);

            BitMatrix bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, qrCodeDimension, qrCodeDimension);

            BarcodeEncoder mBarcodeEncoder = new BarcodeEncoder();
            // The bitmap has one pixel per matrix cell, so its size matches the requested
            // dimension.
            Bitmap bitmap = mBarcodeEncoder.createBitmap(bitMatrix);
            qrCodeView.setImageBitmap(bitmap);

            // Negative padding trims the border of the generated image
            qrCodeView.setPadding(-QrCodeBorder.margin.horizontal, -QrCodeBorder.margin.vertical, -QrCodeBorder.margin.horizontal, -QrCodeBorder.margin.vertical);

        } catch (WriterException e) {
            // On failure no bitmap is set, so the image view keeps what it showed before, and the
            // caller gets no signal.
            e.printStackTrace();
        }

    }
}
