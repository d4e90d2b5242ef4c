package com.tencent.life.msp.util;

import android.view.View;

public interface CrossfadeFeature {
	void setShowProgress(View contentView, View progressView);
	void setShowProgress(boolean showProgress);
}
