/*
 * Asks the user to pick one option for an order: a time when accepting, or a cancel reason when
 * cancelling. The mode is fixed by the accepted flag given to the constructor, which loads only
 * the string arrays that mode needs. The inner adapter lists those strings and marks the row at
 * mCurPos. An item click moves mCurPos and redraws the list. OK with nothing picked shows a toast;
 * otherwise it sends the chosen text, the order position and the mode to the callback, then
 * dismisses.
 */
package com.tencent.life.msp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.life.msp.R;

public class OrderDealDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

	private Context mContext;

	private ListView mReasonList;

	private TextView mTitleView;

	private Button mOkBtn;

	/**
	 * mAcceptLists is loaded only in accept mode, and the two cancel arrays only in cancel mode.
	 */
	private String[] mAcceptLists;
	private String[] mCancelLists;
	/**
	 * Parallel to mCancelLists: the list shows mCancelLists, but the callback receives the entry
	 * at the same index here.
	 */
	private String[] mCancelResults;

	/**
	 * -1 means nothing is picked yet; OK then only shows a toast and the dialog stays open.
	 */
	private int mCurPos = -1;

	private Callback mCallback;

	/**
	 * Passed back unchanged to the callback so the caller knows which order was handled.
	 */
	private int mPosition;

	private boolean mIsAccepted;

	public OrderDealDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	public OrderDealDialog(Context context, int theme, Callback callback,
	                       int postion, boolean accepted) {
		super(context, theme);
		this.mContext = context;
		this.mCallback = callback;
		this.mPosition = postion;
		this.mIsAccepted = accepted;
		if (mIsAccepted) {
			mAcceptLists = mContext.getResources().getStringArray(
					R.array.order_time);
		} else {
			mCancelLists = mContext.getResources().getStringArray(
					R.array.order_cancel_reason);
			mCancelResults = mContext.getResources().getStringArray(
					R.array.order_cancel_reason_tips);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_order_deal);
		mReasonList = (ListView) findViewById(R.id.reason_list);
		mReasonList.setAdapter(new OrderReasonAdapter(mContext));
		mReasonList.setOnItemClickListener(this);
		mTitleView = (TextView) findViewById(R.id.title);
		if (mIsAccepted) {
			mTitleView.setText(R.string.order_accept_time);
		} else {
			mTitleView.setText(R.string.order_cancel_reason);
		}
		mOkBtn = (Button) findViewById(R.id.btnOK);
		mOkBtn.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	                        long id) {
		// Redrawing every row clears the old row's selected icon, so only one row shows as picked.
		mCurPos = position;
		((BaseAdapter)mReasonList.getAdapter()).notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (mCurPos == -1) {
			if (mIsAccepted) {
				Toast.makeText(mContext, R.string.order_accept_time_tips, Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(mContext, R.string.order_cancel_reason_tips, Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			if (mIsAccepted) {
				mCallback.onReason(mAcceptLists[mCurPos], mPosition, mIsAccepted);
			} else {
				// For example, picking row 2 shows mCancelLists[2] but sends mCancelResults[2].
				mCallback.onReason(mCancelResults[mCurPos], mPosition, mIsAccepted);
			}
			dismiss();
		}
	}

	class OrderReasonAdapter extends BaseAdapter {

		LayoutInflater mInflater;

		public OrderReasonAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// The count follows the mode, so it only reads the array that mode loaded.
			return mIsAccepted ? mAcceptLists.length : mCancelLists.length;
		}

		@Override
		public String getItem(int position) {
			return mIsAccepted ? mAcceptLists[position] : mCancelLists[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView reasonTextView;
			if (convertView == null) {
				reasonTextView = (TextView) mInflater.inflate(R.layout.item_order_reason, parent,
						false);
			} else {
				reasonTextView = (TextView) convertView;
			}
			reasonTextView.setText(getItem(position));
			// Both branches set the icon because a recycled row may still carry the other one.
			if (mCurPos == position) {
				reasonTextView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.order_reason_select, 0, 0, 0);
			} else {
				reasonTextView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.order_reason_unselect, 0, 0, 0);
			}
			return reasonTextView;
		}
	}

	public interface Callback {
		public void onReason(String reason, int postion, boolean isAccepted);
	}

}
