/*
 * Joins activity features, request callbacks and queue operations, and adds access to the host
 * activity's features and the fragment's result bundle.
 */
package com.tencent.life.msp.core.fragment;

import android.os.Bundle;

import com.tencent.life.msp.core.activities.BaseActivityFeature;
import com.tencent.life.msp.net.request.RequestManager;
import com.tencent.life.msp.net.request.RequestQueue;

public interface BaseFragmentFeature extends BaseActivityFeature, RequestManager.RequestListener, RequestQueue{
	BaseActivityFeature getActivityFeature();
	Bundle getBundle();
}
