/*
 * Only the shown view fades in. The hidden view goes to GONE at once, and a shown view that is
 * already visible is left alone, so calling again with the same state does not replay the fade.
 */
package com.tencent.life.msp.util;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.tencent.life.msp.core.activities.BaseActivityFeature;

/**
 * Switches a page between its content view and its progress view, fading the shown one in.
 */
public class Crossfader implements CrossfadeFeature {

	private BaseActivityFeature feature;

	public Crossfader(BaseActivityFeature feature) {
		this.feature = feature;
	}

	@Override
	public void setShowProgress(boolean showProgress) {
		if (showProgress) {
			setShowProgress(feature.getProgressView(), feature.getContentView());
		} else {
			setShowProgress(feature.getContentView(), feature.getProgressView());
		}
	}

	@Override
	public void setShowProgress(View shown, View hidden) {
		if (hidden != null) {
			hidden.setVisibility(View.GONE);
		}
		// A null view is skipped on either side, so a page with no progress view can still call
		// this.
		if (shown != null && shown.getVisibility() != View.VISIBLE) {
			shown.startAnimation(AnimationUtils.loadAnimation(shown.getContext(), android.R.anim.fade_in));
			shown.setVisibility(View.VISIBLE);
		}
	}
}
