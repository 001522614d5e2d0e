/*
 * Builds a bottom dialog that shows document slides for one document type. The constructor
 * inflates a layout, looks up seven required child views in a fixed nested order and throws naming
 * the first one missing. Once all are found, it installs the layout, picks the title and images
 * for the type, and shows either a paged set of slides with dot indicators or a single image. The
 * pager, indicator, page listener and close button are wired last.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import fr.mivaro.idn.R;

import fr.mivaro.idn.ui.components.BottomDialogTemplate;
import fr.mivaro.idn.ui.components.TitleTextView;
import fr.mivaro.idn.ui.components.ViewPagerDotsIndicator;

public final class SlideFragment extends BaseBottomDialog {

    /**
     * Every constant has its own branch in the constructor's switch, and only the passport case
     * shows the single image instead of the pager.
     */
    public enum DocumentType {
        DOCUMENT_TYPE_ID_CARD,
        DOCUMENT_TYPE_PASSPORT,
        DOCUMENT_TYPE_RESIDENCE_PERMIT
    }

    public static final int INITIAL_INDEX = 0;

    /** How the identity is verified; the slide analytics report it. */
    public final VerificationMode verificationMode;

    public SlideFragment(
            FragmentActivity activity,
            DocumentType documentType,
            VerificationMode verificationMode) {
        super(activity);
        // Inflated without a parent and not attached; setContentView attaches it later.
        final View content = getLayoutInflater().inflate(2131558537, null, false);

        // ID of the view being looked up, reported when it is missing from the layout
        int missingId = 2131361982;
        // Before each lookup its ID is stored in missingId, e.g. a missing imageView2 makes the
        // error name 2131362314.
        final Button btnClose = (Button) ViewBindings.findChildViewById(content, 2131361982);
        if (btnClose != null) {
            missingId = 2131362309;
            final ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(content, 2131362309);
            if (imageView1 != null) {
                missingId = 2131362314;
                final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(content, 2131362314);
                if (imageView2 != null) {
                    missingId = 2131362315;
                    final ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(content, 2131362315);
                    if (imageView3 != null) {
                        missingId = 2131362519;
                        final ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(content, 2131362519);
                        if (viewPager != null) {
                            missingId = R.id.title;
                            final TitleTextView title = (TitleTextView) ViewBindings.findChildViewById(content, R.id.title);
                            if (title != null) {
                                missingId = 2131362883;
                                final ViewPagerDotsIndicator dots = (ViewPagerDotsIndicator) ViewBindings.findChildViewById(content, 2131362883);
                                if (dots != null) {
                                    // The root of the inflated layout must be a
                                    // BottomDialogTemplate, or this cast throws.
                                    setContentView((BottomDialogTemplate) content);

                                    // The final field is assigned only on this path; every other
                                    // path ends in the throw below, so the constructor never
                                    // completes without it.
                                    this.verificationMode = verificationMode;

                                    // A null documentType throws NullPointerException here.
                                    switch (documentType) {
                                        case DOCUMENT_TYPE_ID_CARD:
                                            title.setText(2131886307);
                                            imageView1.setImageResource(2131231195);
                                            imageView3.setImageResource(2131231195);
                                            imageView2.setImageResource(2131231212);
                                            break;
                                        // Only imageView1 is set for a passport; the pager and
                                        // dots it leaves unset are hidden below.
                                        case DOCUMENT_TYPE_PASSPORT:
                                            title.setText(2131886308);
                                            imageView1.setImageResource(2131231213);
                                            imageView1.setContentDescription(activity.getString(2131886516));
                                            break;
                                        case DOCUMENT_TYPE_RESIDENCE_PERMIT:
                                            title.setText(2131886309);
                                            imageView1.setImageResource(2131231225);
                                            imageView1.setContentDescription(activity.getString(2131886517));
                                            imageView3.setImageResource(2131231225);
                                            imageView2.setImageResource(2131231226);
                                            break;
                                    }

                                    // Card and permit show the pager and dots and hide the single
                                    // image; a passport gets the reverse.
                                    boolean isCard = documentType == DocumentType.DOCUMENT_TYPE_ID_CARD;
                                    boolean isPermit = documentType == DocumentType.DOCUMENT_TYPE_RESIDENCE_PERMIT;

                                    viewPager.setVisibility((isCard || isPermit) ? View.VISIBLE : View.GONE);
                                    dots.setVisibility((isCard || isPermit) ? View.VISIBLE : View.GONE);

                                    imageView1.setVisibility((isCard || isPermit) ? View.GONE : View.VISIBLE);

                                    // The page count is the number of child views already in the
                                    // pager from the layout, used both for the adapter and for the
                                    // offscreen limit so every page stays retained.
                                    int numberOfSlides = viewPager.getChildCount();

                                    viewPager.setAdapter(new ChildViewPagerAdapter(numberOfSlides));
                                    viewPager.setOffscreenPageLimit(numberOfSlides);
                                    // The indicator is linked only after the adapter is set.
                                    dots.setViewPager(viewPager);
                                    // The page listener gets this dialog, whose verificationMode
                                    // is set above.
                                    viewPager.addOnPageChangeListener(new VerificationSlideListener(this));
                                    btnClose.setOnClickListener(new CancelClickListener(6, this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the stored ID becomes a resource name in the
        // message.
        String resourceName = content.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
