/*
 * Base bottom sheet for the id scan step. The constructor inflates a fixed frame holding a header,
 * a scroll view and a restart control, and the three-argument form adds a caller's content layout
 * into a container in that frame. Views are bound in onCreate, which runs on the first show, so
 * the bound fields stay null until then. onStart either hides the header and restart control or
 * registers a HeaderScrollListener for this dialog. updateHeaderAlpha drives the header's opacity
 * and the headerOpaque and headerTransparent flags.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderTertiary;
import fr.mivaro.idn.ui.components.Message;

import unnamed.BottomSheetHelper;
import unnamed.HeaderScrollListener;
import unnamed.ScanAnalytics;

/**
 * Template dialog for the events of the id scan step. Subclasses supply the content layout shown
 * under the header.
 */
public class IdScanDialogTemplate extends BottomSheetDialog {

  public final ScanAnalytics analytics = new ScanAnalytics(1);

  /**
   * Set once the header became fully opaque (headerOpaque) or fully transparent
   * (headerTransparent).
   */
  public boolean headerOpaque = false, headerTransparent = true, headerVisible = true;

  public boolean headerEnabled = true;

  @BindView(2131362227) public HeaderTertiary headerTertiary;
  @BindView(R.id.scrollView) public ScrollView scrollView;
  @BindView(2131362769) public View vHeaderDisplayingMarker;
  @BindView(2131362494) public Message restartButton;

  public boolean headerHidden;
  public double headerAlpha = -1d;

  public IdScanDialogTemplate(Context context) {
    super(context, 2131886331);
    View view = View.inflate(context, 2131558537, null);
    setContentView(view);
    BottomSheetHelper.setup(this, false);
    // With cancel disabled, the back key does not dismiss the sheet; only the click handlers below
    // or a caller's dismiss close it.
    setCancelable(false);
  }

  public IdScanDialogTemplate(Context context, int contentId, boolean headerHidden) {
    this(context);
    // The content is inflated without a parent, so the LinearLayout params passed below decide its
    // size: it fills the container.
    View view = View.inflate(context, contentId, null);
    ((ViewGroup) findViewById(2131361913)).addView(view, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    this.headerHidden = headerHidden;
  }

  public IdScanDialogTemplate withDismissListener(DialogInterface.OnDismissListener listener) {
    // Passing null removes any dismiss listener, which lets a subclass dismiss without notifying
    // the caller.
    super.setOnDismissListener(listener);
    return this;
  }

  /**
   * Update header alpha and visibility; a fully transparent header is hidden.
   */
  public final void updateHeaderAlpha(float trueAlpha) {
    // For example, 1.3 gives alpha 1, visible and headerOpaque true; 0.4 gives alpha 0.4 and
    // visible, with the flags untouched; -0.2 gives alpha 0, gone and headerTransparent true.
    // Neither flag is ever reset here.
    if (trueAlpha <= 0) {
      headerTertiary.setAlpha(0);
      headerTertiary.setVisibility(View.GONE);
      headerTransparent = true;
    } else if (trueAlpha < 1) {
      headerTertiary.setAlpha(trueAlpha);
      headerTertiary.setVisibility(View.VISIBLE);
    } else {
      headerTertiary.setAlpha(1);
      headerTertiary.setVisibility(View.VISIBLE);
      headerOpaque = true;
    }
  }


  @OnClick(2131362110) public void onClickHeaderCameraIcon() {
    dismiss();
  }

  /**
   * Whether a restart click is tracked here; the success form subclass tracks its own restart.
   */
  public boolean tracksRestartClick() {
    return true;
  }

  @OnClick(2131362494) public void onClickRestartButton() {
    // Tracking happens before dismiss; a subclass returning false from tracksRestartClick still
    // dismisses.
    if (tracksRestartClick()) {
      analytics.trackClick("recommencer_scan",
          "scan_de_la_PI",
          "echecs_scan_de_la_PI");
    }
    dismiss();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding happens only after super.onCreate, so a subclass must call super first before it
    // touches any bound field.
    ButterKnife.bind(this, getWindow().getDecorView());
    BottomSheetHelper.applyWindowInsets(this);
    BottomSheetHelper.expand(this);
  }

  @Override public void onStart() {
    // headerHidden is set only by the three-argument constructor; the one-argument form leaves it
    // false. Each start registers a fresh scroll listener.
    if (headerHidden) {
      headerTertiary.setVisibility(View.GONE);
      restartButton.setVisibility(View.GONE);
    } else {
      scrollView.getViewTreeObserver().addOnScrollChangedListener(new HeaderScrollListener(this));
    }
    super.onStart();
  }
}
