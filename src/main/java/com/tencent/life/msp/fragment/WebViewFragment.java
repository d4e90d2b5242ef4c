/*
 * Shows a web page inside a fragment, either embedded or as a dialog. onCreate reads the URL and
 * title from the arguments. onCreateView inflates the layout and, in dialog mode, moves the
 * content below the title bar. onViewCreated then configures the WebView with two inner clients
 * and starts loading. The WebView client sends tel: links to the dialer, toggles the progress
 * indicator around each page load and swaps in an ErrorFragment on a load error, while the chrome
 * client copies page titles into the title bar when not in dialog mode.
 */
package com.tencent.life.msp.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.tencent.life.msp.R;
import com.tencent.life.msp.core.fragment.ModuleFragment;
import com.tencent.life.msp.util.WelifeUtils;
import com.tencent.life.msp.widget.TitleBar;

import roboguice.inject.InjectView;

public class WebViewFragment extends ModuleFragment {

    @InjectView(R.id.webview)
    private WebView webview;
    
    private String url;
    private Class<?> from;
    
    private String title;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        url = args.getString("key_url");
        from = (Class<?>)args.getSerializable("key_from");
        title = args.getString("key_title");
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setViewData();
        // The title bar is shown only in dialog mode, and only then gets the fixed title from
        // "key_title"; otherwise the chrome client fills it from the page.
        getTitleBar().setShow(getShowsDialog());
        if (getShowsDialog()) {
            updateTitleBar(getTitleBar());
        }
    }

    private class NDWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean handled = false;
            if (url.startsWith("tel:")) {
                //外界拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
                handled = true;
            }
            //返回true表示已在此处理；返回false由WebView自行加载该URL。
            return handled;
        }
        
        @Override
        public void onReceivedError(WebView view, int errorCode,
                String description, String failingUrl) {
            // On a load error the host activity's fragment manager, not a child manager, gets an
            // ErrorFragment carrying the WebView's error description under "key_error_message",
            // committed without a back-stack entry, and the progress indicator is turned off here
            // as well.
            WelifeUtils.popFragment("error", getActivity().getSupportFragmentManager());
            Fragment fragment = new ErrorFragment();
            Bundle args = new Bundle();
            args.putString("key_error_message", description);
            fragment.setArguments(args);
            getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_id, fragment).disallowAddToBackStack().commit();
            setShowProgress(false);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            setShowProgress(false);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Progress stays visible from here until onPageFinished or onReceivedError hides it.
            setShowProgress(true);
            super.onPageStarted(view, url, favicon);
        }
    }
    
    private class NDWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Page titles arrive asynchronously, so they are written only while the fragment is
            // visible, to avoid touching a title bar that belongs to another screen, and never in
            // dialog mode, where "key_title" holds the title.
            if (isVisible() && !getShowsDialog()) {
                getTitleBar().getTitleText().setText(title);
                super.onReceivedTitle(view, title);
            }
        }
    }
    
    @SuppressLint("SetJavaScriptEnabled")
    private void setViewData() {
        // JavaScript and zoom are enabled before the clients are attached and the URL is loaded,
        // so the first page already runs with these settings; the load relies on url from onCreate
        // and on webview being injected by the time onViewCreated runs.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setSupportZoom(true);
        webview.setWebViewClient(new NDWebViewClient());
        webview.setWebChromeClient(new NDWebChromeClient());
        webview.loadUrl(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_webview, container, false);
        if (getShowsDialog()) {
            View content = v.findViewById(R.id.content_id);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) content.getLayoutParams();
            // The layout params are changed in place before the view is attached, pushing the
            // content down by the title bar height so the dialog's title bar does not cover the
            // page; the cast assumes content_id sits in a RelativeLayout.
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.titlebar_height);
        }
        return v;
    }
    
    @Override
    public void updateTitleBar(TitleBar bar) {
        // Uses the title from the arguments as it is, so a missing "key_title" passes null to the
        // bar.
        bar.setTitleString(title).commit();
    }
}
