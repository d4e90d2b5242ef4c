/*
 * Renders a chat conversation as a list, choosing one of seven row layouts for each Message from
 * its type and showing a time line only where a message follows the previous one by at least
 * TIME_LINE_INTERVAL. Audio rows play through a bound PlayService, which reports back through
 * onFinish and onReset so the adapter can keep the row's play or pause icon in step. Order rows
 * send taps to OrderHelper, whose status query answers in onResult; that may open an
 * OrderDealDialog, whose onReason calls dealOrder, which answers in onResult again. The
 * isProcessing flag spans that whole chain. The host must call onResume and onPause, and must call
 * setUser and setMessageDetailFragment before rows are tapped.
 */
package com.tencent.life.msp.adapter;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.tencent.life.msp.R;
import com.tencent.life.msp.WelifeApplication;
import com.tencent.life.msp.activities.BigImageActivity;
import com.tencent.life.msp.activities.VideoPlayActivity;
import com.tencent.life.msp.cache.db.DatabaseHelper;
import com.tencent.life.msp.cache.db.DatabaseManagerImpl;
import com.tencent.life.msp.cache.image.ImageCacheLoader;
import com.tencent.life.msp.cache.image.ImageCacheWorker;
import com.tencent.life.msp.fragment.ListDialogFragment;
import com.tencent.life.msp.fragment.MessageDetailFragment;
import com.tencent.life.msp.helper.OrderHelper;
import com.tencent.life.msp.model.Message;
import com.tencent.life.msp.model.MsgUser;
import com.tencent.life.msp.model.Order;
import com.tencent.life.msp.service.PlayService;
import com.tencent.life.msp.util.LinkUtils;
import com.tencent.life.msp.util.MSUtils;
import com.tencent.life.msp.util.MathUtils;
import com.tencent.life.msp.util.WelifeUtils;
import com.tencent.life.msp.widget.OrderDealDialog;
import com.tencent.life.msp.widget.OrderView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import roboguice.util.Ln;

public class MessageDetailAdapter extends BaseAdapter<Message> implements View.OnClickListener,
		View.OnLongClickListener, PlayService.PlayListener, OrderHelper.Callback, OrderDealDialog.Callback {
	
	/**
	 * Compared with the difference between two Message.created values: a message 299 after the
	 * previous one hides its time line, and one 300 after shows it.
	 */
	private static final int TIME_LINE_INTERVAL = 5*60; 
	private ImageCacheLoader mHeadLoader;
	private ImageCacheLoader mImageBigLoader;
	private ListDialogFragment.Callback mCallback;
	/**
	 * Index of the row chosen for audio playback, or -1 when none; getView and onClick compare it
	 * with row positions to choose the pause icon.
	 */
	private int playPos = -1;
	/**
	 * Play icon of the row chosen for playback, kept so it can be reset to the play image when
	 * playback finishes, is reset, or another row is chosen.
	 */
	private ImageView mPlayImageView;
	private PlayService mService;
	private ImageCacheLoader mShopHeadLoader;
	/**
	 * Set while an accept or cancel is under way so a second tap is refused; the fee-save path
	 * never sets it.
	 */
	private boolean isProcessing;
	/**
	 * Result of bindService, so that onPause unbinds only what onResume bound.
	 */
	private boolean isBound;
	private MessageDetailFragment mMessageDetailFragment;

	@Inject
	public MessageDetailAdapter(Context context) {
		super(context);
		// Avatars are fetched at the msg_head_size dimension, shop avatars with no size bound, and
		// message images at 292 by 212; all three loaders share the /msg_images cache directory.
		int headSize = WelifeApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.msg_head_size);
		mHeadLoader=new ImageCacheWorker(mContext,"/msg_images",headSize,headSize);
		mShopHeadLoader=new  ImageCacheWorker(mContext,"/msg_images",Integer.MAX_VALUE, Integer.MAX_VALUE);
		mImageBigLoader=new  ImageCacheWorker(mContext,"/msg_images",292,212);
	}
	
	@Override
	public int getItemViewType(int position) {
		// The result must stay below getViewTypeCount; for example, a stored type of 7 maps to 5
		// and is drawn by the default branch of getView.
		int type = data.get(position).type;
		// order messages (200) use view type 6, any other unknown type falls back to 5
		if (type == 200) 
			type = 6;
		else if (type > 4) 
			type = 5;
		return type;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the range 0 to 6 that getItemViewType returns, so each layout gets its own
		// recycling pool.
		return 7;
	}

	/**
	 * Source of the nickname used in audio cache names and video intents, and of the wxuin sent
	 * with every order call; it stays null until setUser is called.
	 */
	private MsgUser mUser;
	public void setUser(MsgUser user) {
		mUser = user;
	}
	
	public void setMessageDetailFragment(MessageDetailFragment messageDetailFragment) {
		this.mMessageDetailFragment = messageDetailFragment;
	}

	/**
	 * Once connected, the adapter registers itself as the service's listener so onFinish and
	 * onReset reach it; when disconnected, mService becomes null and every row is drawn as not
	 * playing.
	 */
	private ServiceConnection connection = new ServiceConnection() {  
		   
        @Override  
        public void onServiceDisconnected(ComponentName name) {  
        	mService =  null; 
        } 
       
        @Override  
        public void onServiceConnected(ComponentName name, IBinder service) {  
            PlayService.MyBinder binder = (PlayService.MyBinder) service;  
            mService = binder.getService();  
            mService.setPlayFinishListener(MessageDetailAdapter.this);
        }  
	}; 
	
	public void onResume(){
		// Binds again on every resume, because onPause unbinds and stops the service; the icon
		// reset below matches that stopped state.
		isBound = mContext.bindService(new Intent(mContext, PlayService.class), connection, Context.BIND_AUTO_CREATE);
		if (mPlayImageView != null) {
			mPlayImageView.setImageResource(R.drawable.radio_play);
		}
	}
	
	/**
	 * Unbinds whenever onResume bound, even before the connection has completed, then stops the
	 * service so audio does not outlive the screen; any exception is logged rather than thrown.
	 */
	public void onPause() {
		try {
			if (isBound) {
				mContext.unbindService(connection);
				isBound = false;
			}
			mContext.stopService(new Intent(mContext, PlayService.class));
		} catch (Exception e) {
			Ln.e(e);
		}
	}

	@Override
	public void onFinish() {
		// Leaves playPos and mPlayImageView set, so a later tap on the same row takes the same-row
		// branch of onClick.
		if (mPlayImageView != null) {
			mPlayImageView.setImageResource(R.drawable.radio_play);
		}
	}

	@Override
	public void onReset() {
		// Clears the chosen row entirely, so the next tap on any audio row takes the new-row
		// branch of onClick.
		playPos = -1;
		if (mPlayImageView != null) {
			mPlayImageView.setImageResource(R.drawable.radio_play);
			mPlayImageView = null;
		}
	}
	
	public void moveToLast(Message msg, int position) {
		// Does nothing when the message is already last; otherwise drops the old entry and appends
		// msg. For example, with five rows and position 2, that row is removed and msg becomes row
		// 4. An out-of-range position only appends.
		if (position != getCount()-1) {
			if (position >= 0 && position < data.size())data.remove(position);
			data.add(msg);
			notifyDataSetChanged();
		}
	}
	
	@Override
	public void addData(List<Message> msgList) {
		// The whole list is re-sorted by Message's natural ordering after the append, so the
		// positions of rows already shown can shift.
		if (data == null) data = new ArrayList<Message>();
		data.addAll(msgList);
		Collections.sort(data);
		notifyDataSetChanged();
	}
	
	public void update(Message msg, int position) {
		// Replaces the row in place and redraws; a position outside the list is ignored.
		if (position >= 0 && position < data.size()) {
			data.remove(position);
			data.add(position, msg);
			notifyDataSetChanged();
		}
	}
	
	public void updateData(Message msg, int position) {
		// Same replacement as update but without notifyDataSetChanged, so the caller must trigger
		// a redraw later.
		if (position >= 0 && position < data.size()) {
			data.remove(position);
			data.add(position, msg);
		}
	}
	
	public void setCallback(ListDialogFragment.Callback callback) {
		mCallback = callback;
	}
	
	/**
	 * Each case reuses convertView only when it holds a ViewHolder from the same layout, which the
	 * per-type view recycling guarantees. Every case ends by hiding the time line when this
	 * message is less than TIME_LINE_INTERVAL after the previous one, and returns early in that case.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		
		Message msg = getItemAt(position);
		Ln.d("type====" + type);
		Ln.d("position====" + position);

		ViewHolder viewHolder;
		switch (type) {
		case 1: // text
			if(convertView == null){
				viewHolder = new ViewHolder();
				
				convertView = mInflater.inflate(R.layout.item_message_text, parent, false);
				viewHolder.headView = (ImageView) convertView.findViewById(R.id.head_image);
				viewHolder.textView = (TextView) convertView.findViewById(R.id.content_text);
				viewHolder.timeView = (TextView) convertView.findViewById(R.id.msg_time_view);
				viewHolder.timeLine =  convertView.findViewById(R.id.get_time_view);
				
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Text is drawn through WelifeUtils.setPhizTextView, and link taps are then
			// intercepted by LinkUtils.
			WelifeUtils.setPhizTextView(mContext, viewHolder.textView, msg.content, true);
			LinkUtils.SetLinkClickIntercept(viewHolder.textView);
			
			viewHolder.headView.setTag(R.id.need_to_be_circled, "true");
			mHeadLoader.loadImageAsync(msg.userAvatar, viewHolder.headView);
			
			if(position > 0){
				Message msgPre = getItemAt(position - 1);
				if(msg.created - msgPre.created < TIME_LINE_INTERVAL){
					viewHolder.timeLine.setVisibility(View.GONE);
					return convertView;
				}
			}
			viewHolder.timeLine.setVisibility(View.VISIBLE);
			viewHolder.timeView.setText(MSUtils.getFormatTime(msg.created));
			
			break;
		case 2: // image
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_message_image, parent, false);
				
				viewHolder.headView = (ImageView) convertView.findViewById(R.id.head_image);
				viewHolder.imageView  = (ImageView) convertView.findViewById(R.id.content_image);
				viewHolder.timeView = (TextView) convertView.findViewById(R.id.msg_time_view);
				viewHolder.timeLine =  convertView.findViewById(R.id.get_time_view);
				viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.loading_spinner);
				
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			//显示图片
			viewHolder.imageView.setTag(R.id.need_to_be_rounded, "true");
			// onClick reads these tags to pick the image branch and find the full-size URL it
			// opens in BigImageActivity.
			viewHolder.imageView.setTag(R.id.tag_type, type);
			viewHolder.imageView.setTag(R.id.tag_img_url, msg.url);
			viewHolder.imageView.setOnClickListener(this);
			viewHolder.progressBar.setVisibility(View.VISIBLE);
			// A final copy is needed for the anonymous callback; the spinner is hidden only on a
			// successful load, so it stays visible after a failure.
			final ViewHolder imageHolder = viewHolder;
			mImageBigLoader.loadImageAsync(msg.url, viewHolder.imageView,new ImageCacheLoader.LoadImageCallback() {
				
				@Override
				public void onPreLoad() {
					
				}
				
				@Override
				public void onLoadFailed(String msg) {
					
				}
				
				@Override
				public void onLoaded(Bitmap result, View iv) {
					imageHolder.progressBar.setVisibility(View.GONE);
				}
			},Integer.MAX_VALUE, Integer.MAX_VALUE);
			
			viewHolder.headView.setTag(R.id.need_to_be_circled, "true");
			mHeadLoader.loadImageAsync(msg.userAvatar, viewHolder.headView);
			
			if(position > 0){
				Message msgPre = getItemAt(position - 1);
				if(msg.created - msgPre.created < TIME_LINE_INTERVAL){
					viewHolder.timeLine.setVisibility(View.GONE);
					return convertView;
				}
			}
			viewHolder.timeLine.setVisibility(View.VISIBLE);
			viewHolder.timeView.setText(MSUtils.getFormatTime(msg.created));
			
			break;
		case 3: // audio
			if (convertView == null) {
				viewHolder = new ViewHolder();
				
				convertView = mInflater.inflate(R.layout.item_message_audio, parent, false);
				viewHolder.headView = (ImageView) convertView.findViewById(R.id.head_image);
				viewHolder.playImageView = (ImageView) convertView.findViewById(R.id.play_image);
				viewHolder.playTimeView = (TextView) convertView.findViewById(R.id.play_time_view);
				viewHolder.audioView = convertView.findViewById(R.id.audio_view);
				viewHolder.timeView = (TextView) convertView.findViewById(R.id.msg_time_view);
				viewHolder.timeLine =  convertView.findViewById(R.id.get_time_view);
				
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			viewHolder.headView.setTag(R.id.need_to_be_circled, "true");
			mHeadLoader.loadImageAsync(msg.userAvatar, viewHolder.headView);
			
			// The type and position tags let onClick find the message and choose the audio branch.
			viewHolder.audioView.setTag(R.id.tag_type, type);
			viewHolder.audioView.setTag(R.id.tag_position, position);
			viewHolder.audioView.setOnClickListener(this);
			
			// A playTime of 0 means unknown, so the application is asked for it by URL.
			if(msg.playTime == 0)
				msg.playTime = WelifeApplication.getInstance().getPlayTime(msg.url);
			//播放时间
			if(msg.playTime != 0){
				// Shown as the number followed by two quotes, so 5 becomes 5''; the value is then
				// written to the database on a new thread each time this row is drawn.
				viewHolder.playTimeView.setText(msg.playTime + "''");
				final int playTime = msg.playTime;
				final String id = String.valueOf(msg._id);
				new Thread(){
					@Override
					public void run() {
						ContentValues values = new ContentValues();
						values.put("playTime", playTime);
						DatabaseManagerImpl<Message> dbm = new DatabaseManagerImpl<Message>(DatabaseHelper.getInstance(mContext), Message.class);
						dbm.update(id, values);
					};
				}.start();
			}
			
			// Only the chosen row shows the pause icon, and only while the service is playing or
			// preparing; all other rows are reset to play, because recycled views may still hold
			// the pause image.
			if(playPos == position && mService != null && (mService.isPlaying() || mService.isPrepareing())){
				viewHolder.playImageView.setImageResource(R.drawable.radio_pause);
			}else{
				viewHolder.playImageView.setImageResource(R.drawable.radio_play);
			}
			
			if(position > 0){
				Message msgPre = getItemAt(position - 1);
				if(msg.created - msgPre.created < TIME_LINE_INTERVAL){
					viewHolder.timeLine.setVisibility(View.GONE);
					return convertView;
				}
			}
			viewHolder.timeLine.setVisibility(View.VISIBLE);
			viewHolder.timeView.setText(MSUtils.getFormatTime(msg.created));
			
			break;
		case 4: // video
			if (convertView == null) {
				viewHolder = new ViewHolder();
				
				convertView = mInflater.inflate(R.layout.item_message_video, parent, false);
				
				viewHolder.headView = (ImageView) convertView.findViewById(R.id.head_image);
				viewHolder.imageView  = (ImageView) convertView.findViewById(R.id.content_image);
				viewHolder.playImageView = (ImageView) convertView.findViewById(R.id.play_image);
				viewHolder.timeView = (TextView) convertView.findViewById(R.id.msg_time_view);
				viewHolder.timeLine =  convertView.findViewById(R.id.get_time_view);
				
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			//显示图片
			viewHolder.imageView.setTag(R.id.need_to_be_rounded, "true");
			
			//加载缩略图
			mImageBigLoader.loadImageAsync(msg.thumbUrl, viewHolder.imageView);
			
			viewHolder.headView.setTag(R.id.need_to_be_circled, "true");
			mHeadLoader.loadImageAsync(msg.userAvatar, viewHolder.headView);
			
			// These tags let onClick find this message and choose the video branch.
			viewHolder.playImageView.setTag(R.id.tag_type, type);
			viewHolder.playImageView.setTag(R.id.tag_position, position);
			viewHolder.playImageView.setOnClickListener(this);
			
			if(position > 0){
				Message msgPre = getItemAt(position - 1);
				if(msg.created - msgPre.created < TIME_LINE_INTERVAL){
					viewHolder.timeLine.setVisibility(View.GONE);
					return convertView;
				}
			}
			viewHolder.timeLine.setVisibility(View.VISIBLE);
			viewHolder.timeView.setText(MSUtils.getFormatTime(msg.created));
			
			break;
		case 6: // order
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_message_order, parent, false);
				viewHolder.timeView = (TextView) convertView.findViewById(R.id.msg_time_view);
				viewHolder.timeLine =  convertView.findViewById(R.id.get_time_view);
				viewHolder.orderView = (OrderView) convertView.findViewById(R.id.message_order);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// The adapter is passed to OrderView together with the message and its position; order
			// taps then reach onClick under type 6.
			viewHolder.orderView.setupDatas(this, msg, position, this);
			if(position > 0){
				Message msgPre = getItemAt(position - 1);
				if(msg.created - msgPre.created < TIME_LINE_INTERVAL){
					viewHolder.timeLine.setVisibility(View.GONE);
					return convertView;
				}
			}
			viewHolder.timeLine.setVisibility(View.VISIBLE);
			viewHolder.timeView.setText(MSUtils.getFormatTime(msg.created));
			break;
		case 0: // shop text
			if(convertView == null){
				viewHolder = new ViewHolder();
				
				convertView = mInflater.inflate(R.layout.item_message_shop_text, parent, false);
				viewHolder.headView = (ImageView) convertView.findViewById(R.id.head_image);
				viewHolder.textView = (TextView) convertView.findViewById(R.id.content_text);
				viewHolder.sendfialureView = (ImageView) convertView.findViewById(R.id.send_fialure);
				viewHolder.timeView = (TextView) convertView.findViewById(R.id.msg_time_view);
				viewHolder.timeLine =  convertView.findViewById(R.id.get_time_view);
				
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			// Status 1 shows the failure icon and makes both a tap on it and a long press on the
			// text open the resend dialog; other statuses clear the long-press listener, because
			// the view may have been recycled from a failed row.
			if(msg.status == 1){ 
				//发送失败
				viewHolder.sendfialureView.setVisibility(View.VISIBLE);
				viewHolder.sendfialureView.setTag(R.id.tag_type, type);
				viewHolder.sendfialureView.setTag(R.id.tag_position, position);
				viewHolder.sendfialureView.setOnClickListener(this);
				viewHolder.textView.setTag(R.id.tag_position, position);
				viewHolder.textView.setOnLongClickListener(this);
			}else{
				viewHolder.sendfialureView.setVisibility(View.GONE);
				viewHolder.textView.setOnLongClickListener(null);
			}
			
			WelifeUtils.setPhizTextView(mContext, viewHolder.textView, msg.content, true);
			LinkUtils.SetLinkClickIntercept(viewHolder.textView);
			
			viewHolder.headView.setTag(R.id.need_to_be_circled, "true");
			// Shop avatars use the loader that has no size bound, unlike user avatars.
			mShopHeadLoader.loadImageAsync(msg.userAvatar, viewHolder.headView);
			
			if(position > 0){
				Message msgPre = getItemAt(position - 1);
				if(msg.created - msgPre.created < TIME_LINE_INTERVAL){
					viewHolder.timeLine.setVisibility(View.GONE);
					return convertView;
				}
			}
			viewHolder.timeLine.setVisibility(View.VISIBLE);
			viewHolder.timeView.setText(MSUtils.getFormatTime(msg.created));
			
			break;
		default:
			if(convertView == null){
				viewHolder = new ViewHolder();
				
				convertView = mInflater.inflate(R.layout.item_message_text, parent, false);
				viewHolder.headView = (ImageView) convertView.findViewById(R.id.head_image);
				viewHolder.textView = (TextView) convertView.findViewById(R.id.content_text);
				viewHolder.timeView = (TextView) convertView.findViewById(R.id.msg_time_view);
				viewHolder.timeLine =  convertView.findViewById(R.id.get_time_view);
				
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Unknown types (view type 5) show a fixed notice that ends with the view type number.
			viewHolder.textView.setText("暂不支持该类型的消息！" + type);
			viewHolder.headView.setTag(R.id.need_to_be_circled, "true");
			mHeadLoader.loadImageAsync(msg.userAvatar, viewHolder.headView);
			if(position > 0){
				Message msgPre = getItemAt(position - 1);
				if(msg.created - msgPre.created < TIME_LINE_INTERVAL){
					viewHolder.timeLine.setVisibility(View.GONE);
					return convertView;
				}
			}
			viewHolder.timeLine.setVisibility(View.VISIBLE);
			viewHolder.timeView.setText(MSUtils.getFormatTime(msg.created));
			break;
		}
		return convertView;
	}
	
	@Override
	public void onClick(View v) {
		// Every view that registers this listener in getView sets tag_type first; order views are
		// set up by OrderView.setupDatas.
		int type = (Integer) v.getTag(R.id.tag_type);
		switch (type) {
		case 0: // shop text
			reSend(v);
			break;
		case 2: // image
			String url = (String) v.getTag(R.id.tag_img_url);
			if(TextUtils.isEmpty(url)){
				Toast.makeText(mContext, "没有可查看的大图！", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent=new Intent(mContext,BigImageActivity.class);
			intent.putExtra("key_url", url);
			mContext.startActivity(intent);
			break;
		case 3: // audio
			int position = (Integer) v.getTag(R.id.tag_position);
			Message msg = getItemAt(position);
			ImageView playImageView = (ImageView) v.findViewById(R.id.play_image);
			// A second tap on the chosen row only flips its icon by the current service state; a
			// tap on a new row moves the pause icon there and restores the old row's play icon.
			if(playPos == position){
				if(mService != null && (mService.isPlaying() || mService.isPrepareing())){
					playImageView.setImageResource(R.drawable.radio_play);
				}else{
					playImageView.setImageResource(R.drawable.radio_pause);
				}
			}else{
				playImageView.setImageResource(R.drawable.radio_pause);
				if(mPlayImageView != null){
					mPlayImageView.setImageResource(R.drawable.radio_play);
				}
				mPlayImageView = playImageView;
				playPos = position;
			}
			// The cache file is named from the user's nickname and the message's created value,
			// and the service gets that path, the remote URL and the row position; the service is
			// started on every tap, whichever branch ran above.
			File audioDir = MSUtils.getCacheDir("/audio");
			String fileName= mUser.nickname + "_" + msg.created;
			File file = new File(audioDir, fileName);
			String path = file.getAbsolutePath();
			Intent playService = new Intent(mContext, PlayService.class);
			playService.putExtra(PlayService.POSITION, position);
			playService.putExtra(PlayService.PATH, path);
			playService.putExtra(PlayService.URL, msg.url);
			mContext.startService(playService);
			break;
		case 4: // video
			int positionVideo = (Integer) v.getTag(R.id.tag_position);
			Message msgVideo = getItemAt(positionVideo);
			Intent videoIntent=new Intent(mContext,VideoPlayActivity.class);
			videoIntent.putExtra("message", msgVideo);
			videoIntent.putExtra("key_nickname", mUser.nickname);
			mContext.startActivity(videoIntent);
			break;
		case 6: // order
			int index = (Integer) v.getTag(R.id.tag_position);
			final Message message = getItemAt(index);
			// Saving a delivery fee queries the order with type -1, so onResult recalculates the
			// price only if the order is still in status 1.
			if(v.getId() == R.id.order_delivery_costs_btn) {//保存配送费
				// The fee input is looked up in the grandparent of the tapped button, so the order
				// layout must keep that nesting.
				View parent = (View) v.getParent().getParent();
				EditText inputEditText = (EditText) parent.findViewById(R.id.order_delivery_costs_input);
				String fee = inputEditText.getText().toString().trim();
				if(TextUtils.isEmpty(fee)) {
					Toast.makeText(mContext, R.string.order_delivery_hint, Toast.LENGTH_LONG).show();
				} else {
					fee = MathUtils.deleteZero(fee);
					OrderHelper queryOrderHelper = new OrderHelper(mContext);
					queryOrderHelper.queryOrderStatus(mUser.wxuin, -1, 
							message.orders, index, this, fee);
				}
			} else {//接单或者拒单
				// Only one accept or cancel runs at a time; the flag is cleared in onResult when a
				// non-query result arrives, when the query finds the order no longer waiting, or when
				// an accept must wait for the fee.
				if(isProcessing) {
					Toast.makeText(mContext, "订单处理中，请稍后！", Toast.LENGTH_SHORT).show();
					return;
				}
				isProcessing = true;

				// Accept sends the entered fee with type 1; cancel sends type 3 with no extra
				// input, so onResult must not read input for type 3.
				if(v.getId() == R.id.order_accept) {
					View parent = (View) v.getParent().getParent();
					EditText inputEditText = (EditText) parent.findViewById(R.id.order_delivery_costs_input);
					String fee = inputEditText.getText().toString().trim();
					fee = MathUtils.deleteZero(fee);
					OrderHelper dealOrderHelper = new OrderHelper(mContext);
					dealOrderHelper.queryOrderStatus(mUser.wxuin, 1, 
							message.orders, index, this, fee);
				} else if(v.getId() == R.id.order_cancel) {
					OrderHelper cancelOrderHelper = new OrderHelper(mContext);
					cancelOrderHelper.queryOrderStatus(mUser.wxuin, 3, 
							message.orders, index, this);
				}
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onLongClick(View v) {
		reSend(v);
		return true;
	}
	
	/**
	 * Opens a ListDialogFragment for the tapped row's position, with mCallback as its callback;
	 * mContext must be a FragmentActivity for the cast to succeed.
	 */
	private void reSend(View v){
		int reSendPosition = (Integer) v.getTag(R.id.tag_position);
		ListDialogFragment listDialogFragment = ListDialogFragment.newInstance(
				reSendPosition, mCallback);
		listDialogFragment.show(((FragmentActivity)mContext).getSupportFragmentManager(),
				ListDialogFragment.class.getSimpleName());
	}
	
	/**
	 * The stored order status is updated first in every case. With isQuery true and status 1, type
	 * 3 opens a cancel reason dialog, type 1 checks the fee and then accepts, and type -1 applies
	 * a new fee. A dealOrder result (isQuery false) clears isProcessing, and a query that finds
	 * any status other than 1 clears it too, except for type -1.
	 */
	@Override
	public void onResult(final int position, String orderId, int status, int type, boolean isQuery, String... input) {
		Message message = data.get(position);
		Order order = message.orders;
		order.status = status;
		data.set(position, message);
		notifyDataSetChanged();
		if(isQuery && 1 == status) {
			if(type == 3) {
				OrderDealDialog dealDialog = new OrderDealDialog(mContext, R.style.logoutDialog, this, position, false);
				dealDialog.show();
			} else if(type == 1) {
				String fee = input[0];
				// Accepting goes ahead when the order's shippingFeeRule is not 1, or when its
				// stored fee is non-zero and matches the entered one. For example, with rule 1, a
				// stored fee of 5 and an entered 5 the accept goes ahead; a stored fee of 0 shows
				// a toast and clears the flag.
				if(order.shippingFeeRule != 1 || (Float.valueOf(order.shippingFee) != 0 && fee.equals(order.shippingFee))) {
					fee = order.shippingFee;
					// Orders whose deliveryTime is the immediate-delivery literal first open an
					// accept dialog, which answers in onReason; any other delivery time is passed
					// straight to dealOrder.
					if("立即配送".equals(order.deliveryTime)) {
						OrderDealDialog dealDialog = new OrderDealDialog(mContext, R.style.logoutDialog, this, position, true);
						dealDialog.show();
					} else {
						OrderHelper dealOrderHelper = new OrderHelper(mContext);
						dealOrderHelper.dealOrder(mUser.wxuin, type, fee, order, position, this, order.deliveryTime);
					}
				} else {
					Toast.makeText(mContext, R.string.order_delivery_send, Toast.LENGTH_LONG).show();
					isProcessing = false;
				}
			} else if(type == -1) {
				String fee = input[0];
				// BigDecimal keeps the money arithmetic exact: with a real price of 25, an old fee
				// of 5 and a new fee of 8, the new price is 25 - 5 + 8 = 28; toPlainString avoids
				// exponent notation.
				BigDecimal newRealPrice = new BigDecimal(order.realPrice).subtract(new BigDecimal(order.shippingFee)).add(new BigDecimal(fee));
				order.realPrice = newRealPrice.toPlainString();
				order.realPrice = MathUtils.deleteZero(order.realPrice);
				order.shippingFee = fee;
				// The new fee and price are written to the Order table under orderId on the
				// calling thread before the list redraws.
				ContentValues values = new ContentValues();
				values.put("shippingFee", order.shippingFee);
				values.put("realPrice", order.realPrice);
				DatabaseManagerImpl<Order> impl = new DatabaseManagerImpl<Order>(DatabaseHelper.getInstance(mContext), Order.class);
				impl.update(order.orderId, values);
				data.set(position, message);
				notifyDataSetChanged();
				// The chat message quotes the new price, and for a zero fee it uses the fixed
				// bracketed text instead of the formatted fee string.
				String content = mContext.getString(R.string.order_shipping_fee_tips, order.realPrice,
							Float.valueOf(fee) == 0 ? "(免配送费)" : mContext.getString(R.string.order_shipping_fee, fee));
				mMessageDetailFragment.sendMsg(content);
			}
		} else if(!isQuery) {
			if(type == 1) {
				mMessageDetailFragment.sendMsg(input[1], false);
			}
			isProcessing = false;
		} else if(type != -1) {
			isProcessing = false;
		}
	}

	@Override
	public void onReason(String reason, int index, boolean isAccepted) {
		if(isAccepted) {
			Order orderTemp = getItemAt(index).orders;
			OrderHelper dealOrderHelper = new OrderHelper(mContext);
			dealOrderHelper.dealOrder(mUser.wxuin, 1, orderTemp.shippingFee, orderTemp, index, this, reason);
		} else {
			OrderHelper cancelOrderHelper = new OrderHelper(mContext);
			cancelOrderHelper.dealOrder(mUser.wxuin, 3, reason, 
					getItemAt(index).orders, index, this, null);
			mMessageDetailFragment.sendMsg(reason);
		}
	}
	
	/**
	 * Each layout fills only the fields it contains; getView reads only the fields that its own
	 * case filled.
	 */
	static class ViewHolder{
		ImageView headView;
		TextView textView;
		TextView titleView;
		TextView timeView;
		ImageView imageView;
		ImageView sendfialureView;
		OrderView orderView;
		View audioView;
		ImageView playImageView;
		TextView playTimeView;
		ProgressBar progressBar;
		TextView dayView;
		View timeLine;
	}
	
}
