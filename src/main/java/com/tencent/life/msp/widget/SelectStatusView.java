/*
 * Shows a row of dot indicators with one highlighted. setup must run first: it inflates the given
 * number of dots, all unselected and equal in width. setSelectView then moves the highlight from
 * the stored position to the new one.
 */
package com.tencent.life.msp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.life.msp.R;

/**
 * 该类用于实现ViewPager中的圆点 
 */
public class SelectStatusView extends LinearLayout{
	/**
	 * Index of the highlighted dot. It starts at 0, and every position passed in must lie between
	 * 0 and the number given to setup minus one.
	 */
	private int mCurrentPositon = 0;
	private ImageView[] mImageViews;
	private LayoutInflater mInflater;

	public SelectStatusView(Context context){
		super(context);
	}

	public SelectStatusView(Context context, AttributeSet attrs){
		super(context, attrs);
	}


	public void setup(Context context, int number){
		mImageViews = new ImageView[number];
		mInflater = LayoutInflater.from(context);
		int size = getResources().getDimensionPixelSize(R.dimen.viewpaper_select_status_view_size);
		int margin = getResources().getDimensionPixelSize(R.dimen.viewpaper_select_status_view_margin);
		// One LayoutParams object is shared by every dot: a fixed square size, weight 1 and equal
		// side margins.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(size, size, 1.0f);
		param.setMargins(margin, 0, margin, 0);
		for(int i = 0; i < number; i++){
			mImageViews[i] = (ImageView) mInflater.inflate(R.layout.item_viewpaper_point_selected, null);
			mImageViews[i].setImageResource(R.drawable.ic_viewpaper_point_unselect);
			mImageViews[i].setLayoutParams(param);
			this.addView(mImageViews[i], i);
		}
	}

	public void setSelectView(int position){
		if(position != mCurrentPositon){
			mImageViews[mCurrentPositon].setImageResource(R.drawable.ic_viewpaper_point_unselect);
			mCurrentPositon = position;
		}
		mImageViews[position].setImageResource(R.drawable.ic_viewpaper_point_selected);
	}
}
