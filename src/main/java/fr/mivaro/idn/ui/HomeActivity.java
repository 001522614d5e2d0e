/*
 * Builds the home screen: a collapsing toolbar titled with the session's display name, a greeting
 * whose alpha follows the collapse ratio, a white rounded toolbar background whose bottom corner
 * radius scales with that ratio, a horizontal service list and four usage cards. Touches on the
 * cards and on list items share onItemTouch, which shrinks a view on press and restores it on move
 * or release; release also tracks and opens the service at that position. An ActivityHelper built
 * from the environment's auth config is refreshed at creation, resumed on each resume and given
 * activity results.
 */
package fr.mivaro.idn.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import fr.mivaro.idn.R;
import fr.mivaro.idn.main.AppSession;
import fr.mivaro.idn.ui.views.ServiceUsageCard;

import util.security.AuthConfig;
import util.tracking.HomeTracker;

public class HomeActivity extends AppCompatActivity implements ServiceTouchListener {

    @BindView(R.id.appBarLayout) AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbarLayout) CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.horizontalList) RecyclerView horizontalList;
    @BindView(R.id.helloText) TextView helloText;
    @BindView(R.id.scrollView) NestedScrollView scrollView;

    private ActivityHelper presenter;
    private HomeTracker usageTracker = new HomeTracker();

    @OnClick(R.id.menuButton)
    public void onClickMenuButton() {
        usageTracker.trackMenuClick();

        Intent intent = new Intent(this, NavMenuActivity.class);
        startActivity(intent);
        // Must follow startActivity to apply to this transition; the menu slides in from the
        // right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.noop);
    }


    @OnClick(R.id.tutorialCard)
    public void onClickTutorialCard() {
        usageTracker.trackTutorialClick();
        Navigator.openTutorial(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        usageTracker.trackScreenView();

        applyToolbarFont();
        setToolbarTitle();

        setupTitleFade();
        ShapeDrawable backgroundDrawable = createToolbarBackground();
        // The drawable is kept so that the collapse listener can reshape the same background in
        // place.
        animateToolbarCorners(backgroundDrawable);

        setupServiceList();

        // Passes the scroll view to the tracker so scrolling on it is recorded.
        usageTracker.trackScroll(scrollView);

        final AuthConfig config = AppSession.getInstance().getEnvironment().getAuthConfig();
        // The helper is created and refreshed after the views are set up.
        presenter = new ActivityHelper(this, null, config);
        presenter.refresh(false);
    }


    @Override
    protected void onActivityResult(int requestCode, int responseCode,
                                    Intent intent) {
        if (presenter != null) {
            presenter.onActivityResult(requestCode, responseCode, intent);
        }
    }


    @OnTouch({R.id.usageCard1, R.id.usageCard2, R.id.usageCard3, R.id.usageCard4})
    public void onUsageCardTouched(ServiceUsageCard card, MotionEvent motionEvent) {
        // A card's position is the ordinal of the Service matching its logo, so cards and list
        // items share the enum's order.
        int position = ServiceBottomSheetActivity.Service.fromLogoId(card.logoResId).ordinal();
        onItemTouch(card, position, motionEvent);
    }


    @Override
    public void onItemTouch(View view, int position, MotionEvent motionEvent) {
        // A move restores the scale without opening, but a later release still opens the service.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animateScaleDown(view);
                break;
            case MotionEvent.ACTION_UP:
                scaleUp(view);
                openService(position);
                break;
            case MotionEvent.ACTION_MOVE:
                scaleUp(view);
                break;
        }
    }


    private void animateScaleDown(View view) {
        // Shrinks to 97 percent over 300 ms; scaleUp reverses it with the same duration.
        view.animate().scaleX(0.97f)
                .scaleY(0.97f)
                .setDuration(300)
                .start();
    }


    private void scaleUp(View view) {
        view.animate().scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .start();
    }


    private void animateToolbarCorners(final ShapeDrawable backgroundDrawable) {
        final float curveRadius = getResources().getDimension(R.dimen.home_toolbar_radius);

        // Each call builds a new shape, so the radius follows every offset change.
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            protected void onCollapseRatioChanged(float ratio) {
                // With a 24 px dimension and a ratio of 0.5, both bottom corners get 12 px.
                final float radius = curveRadius * ratio;
                // The eight radii are x and y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners, so only the bottom corners are rounded.
                backgroundDrawable.setShape(
                        new RoundRectShape(
                                new float[] {
                                        0,0,
                                        0,0,
                                        radius, radius,
                                        radius, radius
                                }, null, null));
            }
        });
    }


    private ShapeDrawable createToolbarBackground() {
        final ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.getPaint().setColor(Color.WHITE);
        // Converts dp to pixels: at density 3.0 these give 36 px and 6 px.
        int h_12dp = (int)(12 * getResources().getDisplayMetrics().density);
        int h_2dp = (int)(2 * getResources().getDisplayMetrics().density);
        // The shadow uses a 12 dp blur and is offset 2 dp downward.
        shapeDrawable.getPaint().setShadowLayer(h_12dp, 0, h_2dp, Color.parseColor("#141b418e"));

        float curveRadius = getResources().getDimension(R.dimen.home_toolbar_radius);
        shapeDrawable.setShape(
                new RoundRectShape(
                        new float[] {
                                0,0,
                                0,0,
                                curveRadius, curveRadius,
                                curveRadius, curveRadius
                        }, null, null));

        // Paint shadow layers on shapes are drawn only with software rendering on older platform
        // levels, so the app bar uses a software layer with this paint.
        appBarLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, shapeDrawable.getPaint());

        // The bottom inset of 12 dp plus 8 dp leaves room below the shape for the shadow: at
        // density 3.0 that is 36 plus 24, or 60 px.
        appBarLayout.setBackground(new InsetDrawable(shapeDrawable, 0, 0,
                0, h_12dp + (4 * h_2dp)));

        return shapeDrawable;
    }


    private void setToolbarTitle() {
        String title = AppSession.getInstance().getDisplayName();
        collapsingToolbarLayout.setTitle(title);
    }


    private void applyToolbarFont() {
        // The same bold font is used for both the collapsed and the expanded title.
        Typeface boldFont = ResourcesCompat.getFont(this, R.font.montserrat_bold);
        collapsingToolbarLayout.setCollapsedTitleTypeface(boldFont);
        collapsingToolbarLayout.setExpandedTitleTypeface(boldFont);
    }


    private void setupTitleFade() {
        final AccelerateInterpolator interpolator = new AccelerateInterpolator();
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            protected void onCollapseRatioChanged(float ratio) {
                // The default AccelerateInterpolator squares its input, so a ratio of 0.5 gives an
                // alpha of 0.25.
                ratio = interpolator.getInterpolation(ratio);
                helloText.setAlpha(ratio);
            }
        });
    }


    private void setupServiceList() {
        ServiceAdapter recyclerViewAdapter = new ServiceAdapter(this, this);
        horizontalList.setAdapter(recyclerViewAdapter);
        horizontalList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            // Read once when the manager is built; the list's parent must be a LinearLayout or the
            // cast throws.
            final int paddingEnd = ((LinearLayout)horizontalList.getParent()).getPaddingEnd();

            @Override
            protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
               // The extra space at both ends equals the parent's end padding, so items within
               // that margin are laid out before they scroll into view.
               extraLayoutSpace[1] = extraLayoutSpace[0] = paddingEnd;
            }
        });

        horizontalList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first item gets no left offset; every other item gets 12 dp, for example 24
                // px at density 2.0.
                if (parent.getChildAdapterPosition(view) == 0) { // item position
                    return;
                } else {
                    outRect.left = (int)(12 * getResources().getDisplayMetrics().density); // item column padding
                }
            }});
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }


    private void openService(int servicePosition) {
        // Tracks the service before its detail screen opens.
        showServiceSheet(servicePosition);
        Navigator.openServiceDetails(this, servicePosition);
    }


    private void showServiceSheet(int servicePosition) {
        // The position must match a Service entry, whose analytics key is sent to the tracker.
        ServiceBottomSheetActivity.Service entry =
                ServiceBottomSheetActivity.Service.fromPosition(servicePosition);
        usageTracker.trackServiceClick(entry.analyticsKey);
    }
}
