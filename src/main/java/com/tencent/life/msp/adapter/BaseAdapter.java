package com.tencent.life.msp.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of its own; setData copies the given list.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

	protected Context mContext;
	protected LayoutInflater mInflater;
	protected List<T> data = new ArrayList<T>();

	public BaseAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// data is null only if a subclass assigns null; setData never leaves it null.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so every id shifts when addHeaderData puts items in front.
		return position;
	}

	public T getItemAt(int position) {
		return data.get(position);
	}

	public void setData(List<T> list) {
		// The list is copied, so later changes to the caller's list do not reach the adapter
		// unnoticed.
		data = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
		notifyDataSetChanged();
	}

	public void addData(T item) {
		data.add(item);
		notifyDataSetChanged();
	}

	public void addData(List<T> list) {
		// Unlike setData, a null list throws here.
		data.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Puts the list in front of the items already shown, keeping its order.
	 */
	public void addHeaderData(List<T> list) {
		data.addAll(0, list);
		notifyDataSetChanged();
	}
}
