/*
 * Draws a text payload as a square black-and-white QR bitmap inside an inflated layout. initView
 * inflates the layout into this view and binds qrCodeView and userDetailsContainer. setQrCodeTo
 * encodes the text with ZXing at a size read from a dimension resource, copies each module into an
 * ARGB pixel array and shows the result in qrCodeView.
 */
package fr.mivaro.idn.ui.pages.postactivation.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import fr.mivaro.idn.R;

import unnamed.BaseComponentView;
import unnamed.Dimens;

public class QrCodeView extends BaseComponentView {

    @BindView(R.id.qr_code_view)
    public ImageView qrCodeView;

    @BindView(R.id.user_details_container)
    public View userDetailsContainer;


    public QrCodeView(@NonNull final Context context) {
        super(context, null);
    }

    @Override
    public void initView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        // Inflation must come before binding, because the bound views exist only once the layout
        // is attached to this view.
        RelativeLayout.inflate(context, 2131558652, this);
        ButterKnife.bind(this, this);
    }

    public void setQrCodeTo(final String textContent) {
        final QRCodeWriter qrCodeWriter = new QRCodeWriter();
        try {
            // The same value is used for width and height, so the requested code is square.
            final int size = getResources().getDimensionPixelSize(2131165292);
            final BitMatrix bitMatrix = qrCodeWriter.encode(textContent, BarcodeFormat.QR_CODE, size, size, null);
            final int width = bitMatrix.getWidth();
            final int height = bitMatrix.getHeight();
            final int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                // Pixels are stored row by row: with width 3, module (x=1, y=2) lands at index
                // 2*3+1 = 7.
                final int offset = y * width;

                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            final Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because each row in pixels holds exactly width entries with
            // no gap.
            bmp.setPixels(pixels, 0, width, 0, 0, width, height);

            qrCodeView.setImageBitmap(bmp);
            qrCodeView.setPadding(-Dimens.Padding.horizontal, -Dimens.Padding.vertical, -Dimens.Padding.horizontal, -Dimens.Padding.vertical);
        }
        catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
