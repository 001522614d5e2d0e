/*
 * Bottom dialog showing a title picked by document type. For an identity card it shows a swipeable
 * pager with a dot indicator; for the other two types it shows a single image. The constructor
 * inflates and binds the views, fills title and image from the type, toggles which of pager,
 * indicator and image are visible, then gives the pager an adapter sized from its inflated
 * children. The single button only dismisses.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtador.idv.sdk.doc.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import unnamed.BaseBottomDialog;
import unnamed.HelpPagerAdapter;

/**
 * Dialog helping the user find the document number for each document type.
 */
public class FindIdDocumentNumberHelpDialog extends BaseBottomDialog {

  @BindView(2131362446) public ViewPager viewPager;
  @BindView(R.id.image) public ImageView image;
  @BindView(R.id.title) public TextView title;
  @BindView(2131362089) public DotsIndicator pageIndicator;

  public enum HelpDocumentType {
    DOCUMENT_TYPE_ID_CARD, DOCUMENT_TYPE_PASSPORT, DOCUMENT_TYPE_RESIDENCE_PERMIT
  }

  public FindIdDocumentNumberHelpDialog(Context context, HelpDocumentType helpDocumentType) {
    super(context);
    setContentView(2131558529);
    // Must follow setContentView, because the bound fields are looked up in the views it inflated.
    ButterKnife.bind(this, getWindow().getDecorView());

    // No default branch: all three constants are handled, and a null type throws
    // NullPointerException at this switch.
    switch (helpDocumentType) {
      case DOCUMENT_TYPE_ID_CARD:
        title.setText(2131820719);
        image.setImageResource(2131231119);
        break;
      case DOCUMENT_TYPE_PASSPORT:
        title.setText(2131820720);
        image.setImageResource(2131231130);
        break;
      case DOCUMENT_TYPE_RESIDENCE_PERMIT:
        title.setText(2131820721);
        image.setImageResource(2131231137);
        break;
    }
    viewPager.setVisibility(
        helpDocumentType == HelpDocumentType.DOCUMENT_TYPE_ID_CARD ? View.VISIBLE : View.GONE);
    pageIndicator.setVisibility(
        helpDocumentType == HelpDocumentType.DOCUMENT_TYPE_ID_CARD ? View.VISIBLE : View.GONE);
    image.setVisibility(
        helpDocumentType == HelpDocumentType.DOCUMENT_TYPE_ID_CARD ? View.GONE : View.VISIBLE);

    // The page count comes from the children inflated inside the pager, and both the adapter and
    // the offscreen limit use it so every page stays loaded; this runs for every type, even when
    // the pager is hidden.
    int pageCount = viewPager.getChildCount();
    viewPager.setAdapter(new HelpPagerAdapter(pageCount));
    viewPager.setOffscreenPageLimit(pageCount);
    pageIndicator.setViewPager(viewPager);
  }

  @OnClick(2131361949) public void onClickButton() {
    dismiss();
  }
}
