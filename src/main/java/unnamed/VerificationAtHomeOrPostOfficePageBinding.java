package unnamed;

import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.mivaro.idn.ui.components.BulletPoint;
import fr.mivaro.idn.ui.components.ResendCodeLinkButton;
import fr.mivaro.idn.ui.components.TitleTextView;

/** The views of the page of a face-to-face verification: texts, bullet points, resend link and the container of its own content. */
public final class VerificationAtHomeOrPostOfficePageBinding {
    public final ScrollView root;
    public final BulletPoint firstBulletPoint;
    public final FrameLayout container;
    public final ResendCodeLinkButton resendButton;
    public final BulletPoint secondBulletPoint;
    public final TextView subtitle;
    public final TitleTextView title;

    public VerificationAtHomeOrPostOfficePageBinding(ScrollView root, BulletPoint firstBulletPoint, FrameLayout container,
            ResendCodeLinkButton resendButton, BulletPoint secondBulletPoint, TextView subtitle, TitleTextView title) {
        this.root = root;
        this.firstBulletPoint = firstBulletPoint;
        this.container = container;
        this.resendButton = resendButton;
        this.secondBulletPoint = secondBulletPoint;
        this.subtitle = subtitle;
        this.title = title;
    }
}
