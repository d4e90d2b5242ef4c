/*
 * Returns the prebuilt view stored in data for each position, ignoring convertView, so views are
 * never recycled.
 */
package com.tencent.life.msp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewFlowAdapter extends BaseAdapter<View>{

	public ViewFlowAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return data.get(position);
	}

}
