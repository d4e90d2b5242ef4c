/*
 * Shows an order's products as rows of name, "X" plus count, and price with a 元 suffix. onMeasure
 * replaces the height spec with a very large AT_MOST limit. The list therefore measures the full
 * height of all its rows instead of scrolling, which lets it sit inside another layout that
 * scrolls. Each setupDatas call installs a fresh adapter over the given list.
 */
package com.tencent.life.msp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.life.msp.R;
import com.tencent.life.msp.model.OrderItem;

import java.util.List;

public class OrderItemView extends ListView {

	public OrderItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupViews(context);
	}

	public OrderItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews(context);
	}

	public OrderItemView(Context context) {
		super(context);
		setupViews(context);
	}

	private void setupViews(Context context) {
		// A transparent selector stops rows from showing a highlight when pressed.
		this.setSelector(android.R.color.transparent);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A measure spec keeps its mode in the top two bits, so the size has to fit in the low 30;
		// shifting MAX_VALUE right by 2 gives the largest size that fits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public void setupDatas(Context context, List<OrderItem> products) {
		setAdapter(new MenuAdapter(context, products));
	}

	static class ViewHolder {
		TextView productNameView;
		TextView countView;
		TextView realPriceView;

	}

	class MenuAdapter extends BaseAdapter {

		LayoutInflater mInflater;

		private List<OrderItem> products;

		private int mCount;

		public MenuAdapter(Context context, List<OrderItem> products) {
			mInflater = LayoutInflater.from(context);
			this.products = products;
			// The size is taken once here, so items added to the list later are not counted by
			// getCount.
			mCount = products.size();
		}

		@Override
		public int getCount() {
			return mCount;
		}

		@Override
		public OrderItem getItem(int position) {
			return products.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();

				convertView = mInflater.inflate(R.layout.item_product, parent,
						false);
				viewHolder.productNameView = (TextView) convertView
						.findViewById(R.id.productName);
				viewHolder.countView = (TextView) convertView
						.findViewById(R.id.count);
				viewHolder.realPriceView = (TextView) convertView
						.findViewById(R.id.realPrice);
				// The holder is stored in the tag so recycled rows skip the findViewById lookups.
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			OrderItem orderItem = getItem(position);
			viewHolder.productNameView.setText(orderItem.productName);
			// A count of 3 shows "X3", and a price of "12.5" shows "12.5元".
			viewHolder.countView.setText("X" + orderItem.count);
			viewHolder.realPriceView.setText(orderItem.realPrice + "元");
			return convertView;
		}

	}

}
