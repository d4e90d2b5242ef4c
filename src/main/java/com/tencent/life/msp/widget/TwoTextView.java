/*
 * Compound view with a title line and a content line, inflated from one layout into itself. The
 * constructor reads text, sizes, top padding and colors from the TwoTextView XML attributes, and
 * onFinishInflate applies them once the view has been inflated. Afterwards the setters write both
 * the stored value and the matching TextView.
 */
package com.tencent.life.msp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.life.msp.R;

public class TwoTextView extends RelativeLayout {

	private TextView mTitleText;
	private TextView mContentText;
	private String mTitle;
	private CharSequence mContent;
	private float mTitleSize;
	private int mTpaddingTop;
	private float mContentSize;
	private int mTitleColor;
	private int mContentColor;
	
	public TwoTextView(Context context) {
		this(context, null);
	}
	
	public TwoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
	
	public TwoTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// Inflating with this as the parent attaches the layout's views directly as children of
		// this RelativeLayout.
		LayoutInflater.from(context).inflate(R.layout.view_two_textview, this);
		// A view made in code never gets onFinishInflate, so the children are found here too.
		mTitleText = (TextView)findViewById(R.id.title);
		mContentText = (TextView)findViewById(R.id.content);
		
		TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TwoTextView, defStyle, 0); 		
		mTitle = a.getString(R.styleable.TwoTextView_title);
		mContent = a.getString(R.styleable.TwoTextView_content);
		// getDimension already returns pixels, which is why onFinishInflate sets the sizes with
		// COMPLEX_UNIT_PX; for example, 16sp at a scaled density of 2 becomes 32.
		mTitleSize = a.getDimension(R.styleable.TwoTextView_ttextsize, 0);
		mTpaddingTop = a.getDimensionPixelOffset(R.styleable.TwoTextView_tpaddingTop, 0);
		mContentSize = a.getDimension(R.styleable.TwoTextView_ctextsize, 0);
		// Zero stands for unset in each of these fields, so a size, padding or color of 0,
		// including a fully transparent color, is never applied.
		mTitleColor = a.getColor(R.styleable.TwoTextView_ttextcolor, 0);
		mContentColor = a.getColor(R.styleable.TwoTextView_ctextcolor, 0);
		
		a.recycle();
	} 
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// The attribute values read in the constructor are applied here, once inflation finishes.
		mTitleText = (TextView)findViewById(R.id.title);
		if(mTitle != null)
			mTitleText.setText(mTitle);
		if(mTitleSize != 0){
			mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize);
		}
		if(mTpaddingTop != 0){
			// Sets the title's top padding and zeroes its other three sides.
			mTitleText.setPadding(0, mTpaddingTop, 0, 0);
		}
		if(mTitleColor != 0){
			mTitleText.setTextColor(mTitleColor);
		}
		mContentText = (TextView)findViewById(R.id.content);
		if(mContent != null)
			mContentText.setText(mContent);
		if(mContentSize != 0){
			mContentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentSize);
		}
		if(mContentColor != 0){
			mContentText.setTextColor(mContentColor);
		}
	}

	public TextView getTitleText() {
		return mTitleText;
	}

	public TextView getContentText() {
		return mContentText;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		this.mTitle = title;
		mTitleText.setText(title);
	}

	public String getContent() {
		// null when no content was set in XML or by setContent.
		return mContent == null ? null : mContent.toString();
	}

	/**
	 * The CharSequence is kept as given so styled text reaches the TextView, while getContent
	 * hands it back as a plain String.
	 */
	public void setContent(CharSequence text) {
		this.mContent = text;
		mContentText.setText(mContent);
	}
}
