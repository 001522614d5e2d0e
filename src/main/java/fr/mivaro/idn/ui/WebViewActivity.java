/*
 * Shows a page in a WebView with JavaScript disabled. The URL comes from the WebViewActivity_URL
 * extra, and a fixed home page is used when that extra is missing or empty.
 */
package fr.mivaro.idn.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import fr.mivaro.idn.R;

public class WebViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(false);
        String url = getIntent().getStringExtra("WebViewActivity_URL");
        // Both null and empty URLs fall back, so loadUrl always receives a non-empty address.
        if (url == null || url.isEmpty()) {
            url = "https://home.example/";
        }
        webView.loadUrl(url);
    }
}
