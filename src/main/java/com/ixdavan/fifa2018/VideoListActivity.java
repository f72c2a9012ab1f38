package com.ixdavan.fifa2018;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows YouTube's search results for the "keyword" extra, for example "Russia VS Egypt Football
 * Matches".
 */
public class VideoListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String keyword = getIntent().getStringExtra("keyword");
        setTitle(keyword);
        WebView webView = new WebView(this);
        // YouTube's results page needs JavaScript to render.
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // Uri.encode turns spaces into %20, so "Russia VS Saudi Arabia Football Matches" becomes
        // Russia%20VS%20Saudi%20Arabia%20Football%20Matches.
        webView.loadUrl("https://www.youtube.com/results?search_query=" + Uri.encode(keyword));
    }
}
