package com.tencent.life.msp.core.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.life.msp.R;
import com.tencent.life.msp.widget.TitleBar;

/**
 * A page shown either embedded in an activity or as a dialog; a title bar inside its own view is
 * the one it uses, else the activity's.
 */
public class ModuleFragment extends BaseDialogFragment {

	@Override
	public TitleBar getTitleBar() {
		// getView is null before the view exists or after it is destroyed, so the activity's title
		// bar is used then. A new TitleBar wrapper is built on each call.
		View titlebar = getView() == null ? null : getView().findViewById(R.id.titlebar);
		if (titlebar == null) {
			return super.getTitleBar();
		}
		return new TitleBar((ViewGroup) titlebar, getActivityFeature());
	}
}
