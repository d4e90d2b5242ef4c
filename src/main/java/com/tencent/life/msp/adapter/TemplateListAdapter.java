package com.tencent.life.msp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.inject.Inject;
import com.tencent.life.msp.R;
import com.tencent.life.msp.model.Template;

/**
 * Each row is a single TextView showing the template content.
 */
public class TemplateListAdapter extends BaseAdapter<Template> {

	@Inject
	public TemplateListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// The item layout's root must be a TextView, because the cast below relies on it.
			convertView = mInflater.inflate(R.layout.item_templatelist, null);
			
		}
		((TextView)convertView).setText(getItemAt(position).content);
		return convertView;
	}

}
