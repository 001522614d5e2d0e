package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.components.HeaderTertiary;

import unnamed.BaseDialog;
import unnamed.DataCollectionLinkHandler;
import unnamed.DataCollectionScrollListener;
import unnamed.DataCollectionTitleTask;
import unnamed.LinkSpanUtils;

/**
 * Bottom dialog showing the data collection text, with its links handled by the dialog and a
 * scroll listener on the text container.
 */
public class LaPosteDataCollectionDialog extends BaseDialog {

    @BindView
    public HeaderTertiary headerTertiary;
    @BindView
    public NestedScrollView nestedScrollView;
    @BindView
    public TextView textView;
    @BindView
    public TextView titleView;

    public float scrollRatio;

    public LaPosteDataCollectionDialog(Context context){
        super(context);
        setContentView(2131558540);
        // Binding must run right after setContentView; every field used below is null until then.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Posted so the title task runs after the title view has been laid out, not during
        // construction.
        titleView.post(new DataCollectionTitleTask(this));

        // Lets the dialog handle the links contained in the text
        textView.setText(LinkSpanUtils.wrapLinks(textView.getText(), new DataCollectionLinkHandler(this)));

        // The listener receives this dialog, so it can read or update scrollRatio.
        nestedScrollView.setOnScrollChangeListener(new DataCollectionScrollListener(this));
    }



    @OnClick
    public void onClickHeaderCloseButton() {
        dismiss();
    }
}
