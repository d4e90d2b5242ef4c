/*
 * Contract implemented by both the base activity and its delegate. Progress crossfading, request
 * queueing and request-result callbacks come from the extended interfaces. The methods here expose
 * the content and progress views, title bar handling and the destroyed state.
 */
package com.tencent.life.msp.core.activities;

import android.view.View;

import com.tencent.life.msp.net.request.RequestManager;
import com.tencent.life.msp.net.request.RequestQueue;
import com.tencent.life.msp.util.CrossfadeFeature;
import com.tencent.life.msp.widget.TitleBar;

public interface BaseActivityFeature extends CrossfadeFeature, RequestQueue, RequestManager.RequestListener {
    /**
     * 获取页面呈现内容的视图.
     */
    View getContentView();

    /**
     * 获取页面拉取数据时，显示的进度视图.
     */
    View getProgressView();

    /**
     * 处理标题栏按钮点击事件.
     * 
     * @param view 所点击的标题栏按钮
     */
    void onTitleButtonClick(View view);

    /**
     * 更新当前页面标题栏.
     */
    void updateTitleBar(TitleBar titleBar);

    /**
     * 获取页面标题栏初始化之后的文字
     */
    String getTitleText();

    TitleBar getTitleBar();

    boolean hasDestroyed();
}
