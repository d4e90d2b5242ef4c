/*
 * Declares two ways to set progress display: a view pair or a flag.
 */
package com.tencent.life.msp.util;

import android.view.View;

public interface CrossfadeFeature {
	void setShowProgress(View shown, View hidden);
	void setShowProgress(boolean showProgress);
}
