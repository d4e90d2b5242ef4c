/*
 * Builds one editable row per Template directly into a LinearLayout rather than a list view.
 * notifyDataChanged rebuilds every row from data. Each row caps input with a weighted length and
 * shows the remaining count. A row is added to focusedEditTexts the first time it gains focus, and
 * saveItemTemplates reads only those rows, writes changed text back into data, collects the
 * changed templates and rebuilds.
 */
package com.tencent.life.msp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.tencent.life.msp.R;
import com.tencent.life.msp.model.Template;

import java.util.List;

public class TemplateEditListAdapter extends BaseAdapter<Template> {

	
	/**
	 * The limit is in calculateLength units, so it allows 100 ASCII characters or 50 others.
	 */
	private static final int WORD_LIMIT = 50;
	/**
	 * Keyed by row position. A row never focused is not read on save.
	 */
	private SparseArray<EditText> focusedEditTexts = new SparseArray<EditText>();
	/**
	 * Changed templates are appended on each save.
	 */
	private List<Template> changeData = Lists.newArrayList();
	private LinearLayout mParent;
	private Resources mResources;
	
	@Inject
	public TemplateEditListAdapter(Context context) {
		super(context);
		mResources = mContext.getResources();
	}

	public void setParent(LinearLayout parent){
		mParent = parent;
		// setParent must be called before notifyDataChanged, which dereferences mParent.
		notifyDataChanged();
	}
	
	public void  notifyDataChanged() {
		// Rows are removed and recreated in order, so each child index matches its data position.
		if (mParent.getChildCount() >0) {
			mParent.removeAllViews();
		}
		int count = getCount();
		for (int i = 0; i < count; i ++) {
			mParent.addView(getView(i, null, mParent), i);
		}
	}
	
	public List<Template> saveItemTemplates(){
		int count = getCount();
		for (int i = 0; i < count; i ++) {
			EditText editText =	focusedEditTexts.get(i);
			if (editText != null) {
				String value = editText.getText().toString();
				Template template = data.get(i);
				// Empty text is not saved; the stored content is put back into the field.
				if (TextUtils.isEmpty(value)) {
					editText.setText(data.get(i).content);
				}else if(!value.equals(template.content)){
					template.content = value;
					data.set(i, template);
					
					changeData.add(template);
				}
			}
		}
		
		// The parent is rebuilt so every row shows the saved content.
		notifyDataChanged();
		return changeData;
	}

	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is ignored. notifyDataChanged
		// always passes null anyway.
		final ViewHolder viewHolder = new ViewHolder();
		convertView = mInflater.inflate(R.layout.item_templateedit,null);
		viewHolder.editText = (EditText) convertView.findViewById(R.id.edit_text);
		viewHolder.limitView = (TextView) convertView.findViewById(R.id.word_limit);
		
		Template template = getItemAt(position);
		viewHolder.editText.setText(template.content);
		viewHolder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// On focus the row expands to wrap content above a minimum height, aligns text to
				// the top, puts the cursor at the end and registers itself for saving.
				if (hasFocus) {
					viewHolder.limitView.setVisibility(View.VISIBLE);
					viewHolder.limitView.setText(String.valueOf(WORD_LIMIT-calculateLength(viewHolder.editText.getText().toString())));
					int minHeight = mResources.getDimensionPixelSize(R.dimen.template_edit_minheight);
					viewHolder.editText.setMinHeight(minHeight);
					viewHolder.editText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
					viewHolder.editText.setGravity(Gravity.TOP);
					viewHolder.editText.setPadding(mResources.getDimensionPixelOffset(R.dimen.template_edit_padding),
							mResources.getDimensionPixelOffset(R.dimen.template_edit_padding),
							mResources.getDimensionPixelOffset(R.dimen.template_edit_padding),
							mResources.getDimensionPixelOffset(R.dimen.template_edit_padding));
					viewHolder.editText.setTextColor(mResources.getColor(R.color.template_textcolor));
					viewHolder.editText.setSelection(viewHolder.editText.length());
					
					focusedEditTexts.put(position, viewHolder.editText);
				}
			}
		});
		
		viewHolder.editText.addTextChangedListener(new TextWatcher() {
			private int editStart;
			private int editEnd;
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				editStart = viewHolder.editText.getSelectionStart();
				editEnd = viewHolder.editText.getSelectionEnd();
				
				// The watcher is detached while deleting, because each delete would otherwise call
				// afterTextChanged again.
				viewHolder.editText.removeTextChangedListener(this);
				// 计算文件字数，超出50字时删除超出的字符
				while (calculateLength(s.toString()) > WORD_LIMIT) {
					// Each pass removes the character before the cursor. Typing a 51st wide
					// character with the cursor at 51 deletes range 50..51 and leaves 50 units.
					s.delete(editStart - 1, editEnd);
					editStart--;
					editEnd--;
				}
				// The cursor goes back to where trimming stopped.
				viewHolder.editText.setSelection(editStart);
				viewHolder.editText.addTextChangedListener(this);
				
				// For example, 40 ASCII characters count as 20 units, so 30 is shown.
				viewHolder.limitView.setText(String.valueOf(WORD_LIMIT-calculateLength(viewHolder.editText.getText().toString())));
				
			}
		});
		
		
		return convertView;
	}
	
	/**
	 * Characters 1 to 126 count 0.5 and all others count 1, with the total rounded. "ab中" gives
	 * 0.5+0.5+1 = 2, and "abc" gives 1.5, which rounds to 2.
	 */
	private long calculateLength(String str){
		double len = 0;
		for (int i = 0; i < str.length(); i++) {
			int ch = str.charAt(i);
			if (ch > 0 && ch < 127) {
				len += 0.5;
			} else {
				len++;
			}
		}
		return Math.round(len);
	}
	
	public class ViewHolder{
		EditText editText;
		TextView limitView;
	}

}
