/*
 * Supplies the rows of a message list, one per MsgUser entry. Each row shows the nickname, a
 * formatted time, the message text or a send-failure notice, an unread badge and an avatar loaded
 * asynchronously through an image cache. moveToFirst, removeItem and updateItem change the shared
 * data list inherited from BaseAdapter and then call notifyDataSetChanged so the list redraws.
 */
package com.tencent.life.msp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.tencent.life.msp.R;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.cache.image.ImageCacheLoader;
import com.tencent.life.msp.cache.image.ImageCacheWorker;
import com.tencent.life.msp.model.MsgUser;
import com.tencent.life.msp.util.MSUtils;
import com.tencent.life.msp.util.WelifeUtils;

public class MessageListAdapter extends BaseAdapter<MsgUser> {

	/**
	 * Created once per adapter. It decodes to a square whose side is msg_head_size pixels, so a
	 * 48px dimension gives 48x48 images cached under "/msg_images".
	 */
	private ImageCacheLoader mImageLoader;

	
	@Inject
	public MessageListAdapter(Context context) {
		super(context);
		
		WelifeApplication app = WelifeApplication.getInstance();
		int size = app.getResources().getDimensionPixelSize(R.dimen.msg_head_size);
		mImageLoader = new ImageCacheWorker(app, "/msg_images", size, size);
	}
	
	/**
	 * 将给定Item移动到第一项
	 * @param item
	 */
	public void moveToFirst(MsgUser item){
		// List.remove drops only the first element equal to item. If item is absent nothing is
		// removed, but it is still inserted at index 0, so the list grows by one.
		data.remove(item);
		data.add(0,item);
		notifyDataSetChanged();
	}
	
	public void removeItem(int position){
		// Positions outside 0..size-1 are ignored rather than throwing.
		if(position >= 0 && position <data.size()){
			data.remove(position);
			notifyDataSetChanged();
		}
	}

	public void updateItem(int position) {
		if(position >= 0 && position <data.size()){
			MsgUser item = data.get(position);
			// The read status is recorded through the application before the in-memory count is
			// zeroed, so the badge hides on the next redraw. set writes back the same object.
			WelifeApplication.getInstance().updateMsgReadStatus(item);
			item.unreadCount =0;
			data.set(position, item);
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when no recycled view is given. Child lookups are cached in a
		// ViewHolder stored as the view's tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_messagelist, null);
			holder = new ViewHolder();
			holder.mAvatorView = (ImageView) convertView
					.findViewById(R.id.avator_view);
			holder.mUnreadView = (TextView) convertView
					.findViewById(R.id.unread_view);
			holder.mNameView = (TextView) convertView
					.findViewById(R.id.name_view);
			holder.mDateView = (TextView) convertView
					.findViewById(R.id.date_view);
			holder.mContentView = (TextView) convertView
					.findViewById(R.id.content_view);
			holder.mDividerView = (ImageView) convertView
					.findViewById(R.id.divider);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// A recycled row still shows the previous entry's avatar, so it is reset to the
			// default image before the new load starts.
			if (holder.mAvatorView != null) {
				holder.mAvatorView.setImageResource(R.drawable.bg_message_head_default);
			}
		}
		// The divider is hidden only on the first row, so no line is drawn above the top entry.
		holder.mDividerView.setVisibility(position==0?View.GONE:View.VISIBLE);
		MsgUser element = getItemAt(position);
		holder.mNameView.setText(element.nickname);
		holder.mDateView.setText(MSUtils.getFormatTime(element.created));
		// status 1: sending failed
		if (element.status == 1) {
			// status 1 shows failure text with a left icon. The other branch clears the icon
			// because a recycled view may still carry it.
			holder.mContentView.setText(R.string.send_failure);
			holder.mContentView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.msg_send_fialure, 0, 0, 0);
		} else {
			WelifeUtils.setPhizTextView(mContext, holder.mContentView,
					element.messageContent, false);
			holder.mContentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}

		
		// The badge is visible only when the count is above 0, but its text is set either way.
		holder.mUnreadView.setVisibility(element.unreadCount > 0 ? View.VISIBLE
				: View.GONE);
		holder.mUnreadView.setText(String.valueOf(element.unreadCount));

		// Both tags are set on each bind before the load starts, so a recycled view carries the
		// current entry's URL.
		holder.mAvatorView.setTag(R.id.need_to_be_circled, "true");
		holder.mAvatorView.setTag(R.id.tag_url, element.avatar);
		mImageLoader.loadImageAsync(element.avatar, holder.mAvatorView);
		
		return convertView;
	}

	public class ViewHolder {
		ImageView mAvatorView;
		TextView mUnreadView;
		TextView mNameView;
		TextView mDateView;
		TextView mContentView;
		ImageView mDividerView;
	}
	
	
}
