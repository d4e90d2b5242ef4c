/*
 * Replaces http and https URL spans in a TextView with clickable spans that open the link in
 * WebViewFragmentActivity instead of URLSpan's default view intent. SetLinkClickIntercept copies
 * the text into a SpannableStringBuilder, swaps each matching span over the same range, and sets
 * the result back. openWebView starts that activity with the URL, a title and the caller's class
 * as extras. MyURLSpan calls it with an empty title.
 */
package com.tencent.life.msp.util;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.tencent.life.msp.activities.WebViewFragmentActivity;

public class LinkUtils {

    /**
     * 渲染linkview，第一、显示效果，第二、处理超链接点击事件
     */
    public static void SetLinkClickIntercept(TextView tv) {
        CharSequence text = tv.getText();
        // Text that is not Spannable, or that has no URL spans, is left unchanged.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tv.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            if(urls.length==0){
            	return;
            }
            SpannableStringBuilder spannable = new SpannableStringBuilder(text);
            Context context = tv.getContext();
            for (URLSpan urlSpan : urls) {
                String uriString = urlSpan.getURL();
                if (uriString.indexOf("http://") == 0 || uriString.indexOf("https://") == 0) {
                	spannable.removeSpan(urlSpan);
                	// The builder copies the original span objects, so removeSpan finds them;
                	// start and end are read from sp, and the new span takes the same range.
                	spannable.setSpan(new MyURLSpan(context, uriString), sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            tv.setText(spannable);
        }
    }
    
    public static void openWebView(Context context,String url,String title){
    	final Intent intent = new Intent(context, WebViewFragmentActivity.class);
		intent.putExtra("key_url", url);
		intent.putExtra("key_title", title);
		// Passes the calling context's Class as a Serializable extra.
		intent.putExtra("key_from",context.getClass());
		context.startActivity(intent);
    }

    private static class MyURLSpan extends ClickableSpan {

        private Context mContext;
        private String mUrl;

        MyURLSpan(Context context, String url) {
            mContext = context;
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
        	openWebView(mContext, mUrl, "");
        }
    }
}
