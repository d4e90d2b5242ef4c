/*
 * Fills an image grid with a fixed 27 cells. data holds integer codes. The last cell always shows
 * the delete button, cells past the end of data get a blank background, and every other cell maps
 * its code to a drawable in one of two constant lists.
 */
package com.tencent.life.msp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.tencent.life.msp.R;
import com.tencent.life.msp.util.WelifeConstants;

/**
 *	表情adapter
 */
public class PhizGirdAdapter extends BaseAdapter<Integer>{
	
	/**
	 * The last cell is reserved for delete, so at most 26 codes appear.
	 */
	private int EACH_VIEW_NUM = 27;
	
	public PhizGirdAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		return EACH_VIEW_NUM;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image;
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gird_image,null);
			image = (ImageView) convertView.findViewById(R.id.gird_image);
			// The cell is square, using gird_phiz_h for both width and height.
			image.setLayoutParams(new AbsListView.LayoutParams(mContext.getResources()
				.getDimensionPixelOffset(R.dimen.gird_phiz_h),
				mContext.getResources().getDimensionPixelOffset(R.dimen.gird_phiz_h)));
			convertView.setTag(image);
		}else{
			image = (ImageView)convertView.getTag();
		}
		int imgID = getPhizImageRes(position);
		// -1 is the marker for a cell with no code.
		if(imgID == -1){
			image.setBackgroundResource(R.drawable.alpha_bg);
		}else{
			image.setBackgroundResource(imgID);
		}
		return convertView;
	}
	
	/**
	 *	表情图片资源
	 * @param position
	 * @return
	 */
	private int getPhizImageRes(int position){
		// With 10 codes, position 26 gives the delete button and position 12 gives -1. A code of 5
		// gives SMILEY_LIST[5], and a code of 110 gives EMOJI_LIST[6].
		return position == EACH_VIEW_NUM-1 ?
			   R.drawable.btn_phiz_del :(position>data.size()-1 ? -1 :
			   data.get(position) < 104 ? WelifeConstants.SMILEY_LIST[data.get(position)] :
			   WelifeConstants.EMOJI_LIST[data.get(position) - 104]);
	}
	
	/**
	 * Returns how many codes are held, unlike getCount, which is always 27.
	 */
	public int getDateSize(){
		return data.size();
	}
}
