package fr.mivaro.idn.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.mivaro.idn.R;

/**
 * A line A screen: its content layout under the app's toolbar, in a scroll view when
 * scrollableContent.
 */
public abstract class ToolbarActivity extends BaseActivity {
    private final int contentLayoutId;
    private final boolean scrollableContent;

    protected ToolbarActivity(int contentLayoutId, boolean scrollableContent) {
        this.contentLayoutId = contentLayoutId;
        this.scrollableContent = scrollableContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar);
        ViewGroup container = findViewById(R.id.toolbarContent);
        if (scrollableContent) {
            ScrollView scrollView = new ScrollView(this);
            container.addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container = scrollView;
        }
        getLayoutInflater().inflate(contentLayoutId, container, true);
        findViewById(R.id.backButton).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.closeButton).setOnClickListener(view -> finish());
    }

    public void setBackButtonVisible(boolean visible) {
        findViewById(R.id.backButton).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setToolbarTitle(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }
}
