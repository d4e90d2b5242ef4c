/*
 * Binds one message's order as a card in the message detail list. setupDatas fills in time, phone,
 * address, products, notes, a styled price line and a status-specific area, and hides the card
 * when there is no order. For a pending order (status 1), the cancel, accept and fee buttons are
 * tagged with the row position and get the caller's click listener. If the order supports
 * delivery, an editable fee field is also shown. The static mPosition, shared by every instance,
 * records which row's fee field was last touched, so that row regains focus when rebound. Typed
 * drafts are pushed back through the adapter's updateData. The phone icon opens the dialer.
 */
package com.tencent.life.msp.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.life.msp.R;
import com.tencent.life.msp.adapter.MessageDetailAdapter;
import com.tencent.life.msp.model.Message;
import com.tencent.life.msp.util.MathUtils;

import roboguice.util.Ln;

public class OrderView extends RelativeLayout implements View.OnClickListener {

	private Context mContext;

	private TwoTextView orderTimeView;

	private TwoTextView phoneNumberView;

	private ImageView callButton;

	private TwoTextView orderAddressView;

	private OrderItemView orderItemView;

	private TwoTextView notesView;

	private RelativeLayout deliveryCostsLine;

	private EditText deliveryCostsInputView;

	private Button deliveryCostsBtn;

	private TextView thirdDividerView;

	private TwoTextView priceView;

	private Button cancelButton;

	private Button acceptButton;
	
	private LinearLayout orderBtnLine;
	
	private LinearLayout orderStatusLine;

	private TextView orderStatusView;

	private Message mMessage;

	private MessageDetailAdapter mMessageDetailAdapter;

	private boolean showInput;

	/**
	 * Static, so one value serves every card; it holds the list position whose fee field was last
	 * touched.
	 */
	public static int mPosition;

	public OrderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupViews(context);
	}

	public OrderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews(context);
	}

	public OrderView(Context context) {
		super(context);
		setupViews(context);
	}

	private void setupViews(Context context) {
		mContext = context;
		// The layout is inflated with this view as its parent, so the findViewById calls below
		// find its children.
		LayoutInflater.from(context).inflate(R.layout.view_message_order, this);
		orderTimeView = (TwoTextView) findViewById(R.id.order_time);
		phoneNumberView = (TwoTextView) findViewById(R.id.order_phone_number);
		callButton = (ImageView) findViewById(R.id.order_phone_call);
		orderAddressView = (TwoTextView) findViewById(R.id.order_address);
		orderItemView = (OrderItemView) findViewById(R.id.order_menu);
		notesView = (TwoTextView) findViewById(R.id.order_notes);
		deliveryCostsLine = (RelativeLayout) findViewById(R.id.order_delivery_costs_line);
		deliveryCostsInputView = (EditText) findViewById(R.id.order_delivery_costs_input);
		deliveryCostsBtn = (Button) findViewById(R.id.order_delivery_costs_btn);
		thirdDividerView = (TextView) findViewById(R.id.divider_third);
		priceView = (TwoTextView) findViewById(R.id.order_price);
		cancelButton = (Button) findViewById(R.id.order_cancel);
		acceptButton = (Button) findViewById(R.id.order_accept);
		orderBtnLine = (LinearLayout) findViewById(R.id.order_btn_line);
		orderStatusLine = (LinearLayout) findViewById(R.id.order_status_line);
		orderStatusView = (TextView) findViewById(R.id.order_status);
	}

	public void setupDatas(final MessageDetailAdapter messageDetailAdapter,
	                       Message message, final int position, View.OnClickListener l) {
		mMessageDetailAdapter = messageDetailAdapter;
		mMessage = message;
		if (mMessage.orders == null) {
			System.out.println("order == null");
			// No order to show: the card is hidden, so a recycled one shows none of another order.
			setVisibility(View.GONE);
			return;
		}
		setVisibility(View.VISIBLE);
		if (mMessage.orders.deliveryTime != null) {
			orderTimeView.setContent(mMessage.orders.deliveryTime);
		}
		phoneNumberView.setContent(mMessage.orders.phoneNumber);
		callButton.setOnClickListener(this);
		orderAddressView.setContent(mMessage.orders.address);
		orderItemView.setupDatas(mContext, mMessage.orders.products);
		// The notes row shows only for non-empty notes.
		if (TextUtils.isEmpty(mMessage.orders.notes)) {
			notesView.setVisibility(View.GONE);
		} else {
			notesView.setVisibility(View.VISIBLE);
			notesView.setContent(mMessage.orders.notes);
		}

		// 支持配送，且订单还没有接收也没有取消的订单才显示该行
		if (mMessage.orders.shippingFeeRule != 0
		    && mMessage.orders.status == 1) {
			deliveryCostsLine.setVisibility(View.VISIBLE);
			thirdDividerView.setVisibility(View.VISIBLE);
			// This flag decides, at the end of setupDatas, whether the fee field gets its touch
			// and focus handlers.
			showInput = true;
		} else {
			deliveryCostsLine.setVisibility(View.GONE);
			thirdDividerView.setVisibility(View.GONE);
			showInput = false;
		}

		// The normalized price is written back into the order object, not just displayed.
		mMessage.orders.realPrice = MathUtils.deleteZero(mMessage.orders.realPrice);
		SpannableStringBuilder sBuilder = new SpannableStringBuilder();
		SpannableString spannable = new SpannableString(mMessage.orders.realPrice + "元");
		// priceLength includes the "元" suffix. For "25" the text is "25元" with length 3: the
		// digits in [0,2) get 20dp, the suffix in [2,3) gets 14dp, and all of it is red.
		int priceLength = spannable.length();
		spannable.setSpan(new AbsoluteSizeSpan(20, true), 0, mMessage.orders.realPrice.length(),
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new AbsoluteSizeSpan(14, true), mMessage.orders.realPrice.length(),
				priceLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2a00")), 0, priceLength,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		sBuilder.append(spannable);
		// The fee string is parsed as a float. A nonzero fee appends the fee text after the price
		// and prefills the input; zero clears the input.
		if (Float.valueOf(mMessage.orders.shippingFee) != 0) {
			mMessage.orders.shippingFee = MathUtils.deleteZero(mMessage.orders.shippingFee);
			sBuilder.append(mContext.getString(R.string.order_shipping_fee,
					mMessage.orders.shippingFee));
			deliveryCostsInputView.setText(mMessage.orders.shippingFee);
		} else {
			deliveryCostsInputView.setText("");
		}

		Ln.d("sBuilder===============" + sBuilder.toString());
		priceView.setContent(sBuilder);
		switch (mMessage.orders.status) {
			case 1:
				// Tag type 6 with the row position lets the one shared listener tell which order
				// and row a button belongs to.
				cancelButton.setTag(R.id.tag_position, position);
				cancelButton.setTag(R.id.tag_type, 6);
				acceptButton.setTag(R.id.tag_position, position);
				acceptButton.setTag(R.id.tag_type, 6);
				deliveryCostsBtn.setTag(R.id.tag_position, position);
				deliveryCostsBtn.setTag(R.id.tag_type, 6);
				cancelButton.setOnClickListener(l);
				acceptButton.setOnClickListener(l);
				deliveryCostsBtn.setOnClickListener(l);
				orderBtnLine.setVisibility(View.VISIBLE);
				orderStatusLine.setVisibility(View.GONE);
				break;
			case 2:
				orderBtnLine.setVisibility(View.GONE);
				orderStatusLine.setVisibility(View.VISIBLE);
				orderStatusView.setText(R.string.order_accepted);
				break;
			case 5:
            case 6:
				orderBtnLine.setVisibility(View.GONE);
				orderStatusLine.setVisibility(View.VISIBLE);
				orderStatusView.setText(R.string.order_canceled);
				break;
            case 7:
                orderBtnLine.setVisibility(View.GONE);
                orderStatusLine.setVisibility(View.VISIBLE);
                orderStatusView.setText(R.string.order_paid);
                break;
			case 100:
				orderBtnLine.setVisibility(View.GONE);
				orderStatusLine.setVisibility(View.VISIBLE);
				orderStatusView.setText(R.string.order_timeout);
				break;
			case 0:
			case 3:
            case 4:
			// These statuses show neither line, so a recycled view carries none over from another
			// order.
			default:
				orderBtnLine.setVisibility(View.GONE);
				orderStatusLine.setVisibility(View.GONE);
				break;
		}
		if (showInput) {
			deliveryCostsInputView.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// On finger lift this row is recorded as active and focused. Returning false
					// leaves normal EditText touch handling, such as the cursor and keyboard, in
					// place.
					if (event.getAction() == MotionEvent.ACTION_UP) {
						OrderView.mPosition = position;
						deliveryCostsInputView.requestFocus();
					}
					return false;
				}
			});
			deliveryCostsInputView.setOnFocusChangeListener(new OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (!hasFocus) {
						// Leaving the field saves the typed fee as preShippingFee, so the draft
						// survives rebinding; it is stored at this row's position, not at the static
						// mPosition, which a touch on another row has already moved there.
						mMessage.orders.preShippingFee = deliveryCostsInputView.getText().toString();
						mMessageDetailAdapter.updateData(mMessage, position);
					}
				}
			});
			// When the recorded row is bound again, its field takes focus back; the other rows get
			// the hint instead.
			if (mPosition != -1 && mPosition == position) {
				deliveryCostsInputView.requestFocus();
			} else {
				deliveryCostsInputView.setHint(R.string.order_delivery_hint);
			}
			// A saved draft overrides the fee text set from the order earlier.
			if (!TextUtils.isEmpty(mMessage.orders.preShippingFee)) {
				deliveryCostsInputView.setText(mMessage.orders.preShippingFee);
			}
			// Puts the cursor after the last character of whatever text ended up in the field.
			deliveryCostsInputView.setSelection(deliveryCostsInputView.getText().length());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
			case R.id.order_phone_call:
				mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
						+ mMessage.orders.phoneNumber)));
				break;
		}
	}
}
