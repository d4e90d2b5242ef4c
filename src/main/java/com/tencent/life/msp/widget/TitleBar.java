/*
 * Drives a title bar view group holding a left button, a right button and a title text. The
 * constructor sets defaults (a back image on the left, nothing on the right) and commits them.
 * Afterwards build(which) hands out the builder for one side and records its hash, the caller
 * edits that builder, and commit redraws each side whose hash now differs. Redrawing either hides
 * the button's container or swaps the button for a new ImageView or TextView in it, and clicks on
 * a container go to the feature's onTitleButtonClick.
 */
package com.tencent.life.msp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.life.msp.R;
import com.tencent.life.msp.core.activities.BaseActivityDelegate;
import com.tencent.life.msp.core.activities.BaseActivityFeature;
import com.tencent.life.msp.core.fragment.BaseFragmentDelegate;

/**
 * 用于处理titlebar的一个帮助类 具有下列特性 1.只有一个titlebar的一个View 2.只有一个左按钮
 * 3.只有一个右按钮 4.左按钮监听 5.右按钮监听 6.title
 * 
 */
public class TitleBar {
	private String titleString;
	private Drawable bgDrawable;

	private ButtonBuilder leftParams, rightParams;

	public enum ButtonType {// 按钮类型
		TYPE_NONE, TYPE_COMMON_IMAGE, TYPE_COMMON_TEXT
	};

	private ViewGroup titlebar;

	/**
	 * Hashes of each builder taken at its last build call. Both start at 0, so the first commit
	 * redraws any side whose hash is not 0.
	 */
	private long leftParamsOlder, rightParamsOlder;

	private BaseActivityFeature activityFeatrue;

	/**
	 * Requested look of one side button plus the view now shown there; setters chain. which is the
	 * id of the container holding the button.
	 */
	public class ButtonBuilder {
		private View button;
		private ButtonType type;
		private String text;
		private int bgId;
		private Drawable bgDrawable;
		private int drawableId;
		private Drawable drawable;
		private int which;

		public View getButton() {
			return button;
		}

		public ButtonBuilder(int which, View button) {
			super();
			this.button = button;
			this.which = which;
		}

		public ButtonType getType() {
			return type;
		}

		public ButtonBuilder setType(ButtonType type) {
			this.type = type;
			return this;
		}

		public String getText() {
			return text;
		}

		public ButtonBuilder setText(String text) {
			this.text = text;
			return this;
		}

		/**
		 * The int overloads of setText and the drawable setters resolve the resource at once
		 * through the title bar's context.
		 */
		public ButtonBuilder setText(int strid) {
			text = getContext().getResources().getString(strid);
			return this;
		}

		public ButtonBuilder setDrawable(int drawableId) {
			this.drawable = getContext().getResources().getDrawable(drawableId);
			this.drawableId = drawableId;
			return this;
		}

		public ButtonBuilder setBgDrawable(int bgId) {
			this.bgDrawable = getContext().getResources().getDrawable(bgId);
			this.bgId = bgId;
			return this;
		}

		public Drawable getBgDrawable() {
			return bgDrawable;
		}

		public ButtonBuilder setBgDrawable(Drawable drawable) {
			this.bgDrawable = drawable;

			return this;
		}

		public Drawable getDrawable() {
			return drawable;
		}

		public ButtonBuilder setDrawable(Drawable drawable) {
			this.drawable = drawable;
			return this;
		}

		/**
		 * @param button
		 *            the button to set
		 */
		public void setButton(View button) {
			this.button = button;
		}

		private TitleBar getOuterType() {
			return TitleBar.this;
		}

		/**
		 * Covers the outer object, type, text, bgId, drawableId and which, but not the Drawable
		 * objects. A change made only through the Drawable overloads therefore keeps the hash, and
		 * commit leaves that button as it is.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((getOuterType() == null) ? 0 : getOuterType().hashCode());
			result = prime * result + bgId;
			result = prime * result + ((drawableId));
			result = prime * result + ((text == null) ? 0 : text.hashCode());
			result = prime * result + ((type != null) ? type.hashCode() : 0);
			result = prime * result + which;
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			ButtonBuilder other = (ButtonBuilder) obj;
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (bgId != other.bgId)
				return false;
			if (drawableId != other.drawableId)
				return false;
			if (text == null) {
				if (other.text != null)
					return false;
			} else if (!text.equals(other.text))
				return false;
			if (type != other.type)
				return false;
				if (which != other.which)
					return false;
			return true;
		}

	}

	/**
	 * With a null view group nothing is set up, and setShow checks for that case. Otherwise
	 * activityFeatrue must be non-null, since its title text seeds the title.
	 */
	public TitleBar(ViewGroup titlebar, BaseActivityFeature activityFeatrue) {
		super();
		if (titlebar != null) {
			this.titlebar = titlebar;
			this.activityFeatrue = activityFeatrue;
			this.leftParams = newLeftParams();
			this.rightParams = newRightParams();
			setTitleString(activityFeatrue.getTitleText());
			commit();
		}
	}

	private ButtonBuilder newRightParams() {
		ButtonBuilder btnparams = new ButtonBuilder(R.id.titlebar_right, getRightButton());
		btnparams.setType(ButtonType.TYPE_NONE);

		return btnparams;
	}

	private ButtonBuilder newLeftParams() {
		ButtonBuilder btnparams = new ButtonBuilder(R.id.titlebar_left, getLeftButton());
		// Default left button: image type with a selectable background and the back icon.
		btnparams.setType(ButtonType.TYPE_COMMON_IMAGE).setBgDrawable(R.drawable.bg_back_selectable)
				.setDrawable(R.drawable.back);
		return btnparams;
	}

	/**
	 * The hash is taken before the caller edits the builder, so commit can tell whether anything
	 * changed. Any id other than the two container ids is rejected.
	 */
	public ButtonBuilder build(int which) {
		ButtonBuilder res = null;
		switch (which) {
		case R.id.titlebar_left:
			leftParamsOlder = leftParams.hashCode();
			res = leftParams;
			break;
		case R.id.titlebar_right:
			rightParamsOlder = rightParams.hashCode();
			res = rightParams;
			break;
		default:
			throw new IllegalArgumentException("The param only can be R.id.titlebar_left or R.id.titlebar_right");
		}
		return res;
	}

	public TitleBar commit() {
		generate();
		return this;
	}

	/**
	 * 设置标题文本
	 * 
	 * @param titleString
	 */
	public TitleBar setTitleString(String titleString) {
		this.titleString = titleString;
		return this;
	}

	public TitleBar setTitleString(int id) {
		this.titleString = getContext().getResources().getString(id);
		return this;
	}

	/**
	 * 设置背景drawable本地id
	 * 
	 * @param bgId
	 * @return
	 */
	public TitleBar setBgId(int bgId) {
		this.bgDrawable = getContext().getResources().getDrawable(bgId);
		return this;
	}

	/**
	 * 设置背景drawable
	 * 
	 * @param drawable
	 * @return
	 */
	public TitleBar setBgDrawable(Drawable drawable) {
		this.bgDrawable = drawable;
		return this;
	}

	/**
	 * Each side is compared against its recorded hash, while the title text is set on every
	 * commit, even when it is null.
	 */
	private void generate() {
		generate(leftParams, leftParamsOlder);
		generate(rightParams, rightParamsOlder);
		getTitleText().setText(titleString);
	}

	private void generate(ButtonBuilder btnParams, long older) {
		View v = btnParams.getButton();
		if (btnParams.getType() == null)
			throw new IllegalStateException(
					"The btnparams'type can't be null, you may should call the super.initTitleBar in your activity");
		if (older != btnParams.hashCode()) {
			View p;
			switch (btnParams.getType()) {
			case TYPE_NONE:
				// TYPE_NONE hides the container rather than the button, so the whole slot
				// disappears.
				p = (View) v.getParent();
				p.setVisibility(View.GONE);
				break;
			case TYPE_COMMON_IMAGE:
				p = (View) v.getParent();
				p.setVisibility(View.VISIBLE);
				ImageView ib = new ImageView(getContext());
				replace(btnParams, ib);
				// The builder's background goes on the container, and the image's own background
				// is cleared.
				if (btnParams.getBgDrawable() != null) {
					((View) ib.getParent()).setBackgroundDrawable(btnParams.getBgDrawable());
				}
				ib.setBackgroundDrawable(null);
				ib.setImageDrawable(btnParams.getDrawable());
				break;
			case TYPE_COMMON_TEXT:
				p = (View) v.getParent();
				p.setVisibility(View.VISIBLE);
				TextView tb = new TextView(getContext());
				replace(btnParams, tb);
				// Text buttons stay on one line and end in an ellipsis when too long.
				tb.setSingleLine();
				tb.setEllipsize(TextUtils.TruncateAt.END);
				tb.setText(btnParams.getText());
				if (btnParams.getBgDrawable() != null) {
					((View) tb.getParent()).setBackgroundDrawable(btnParams.getBgDrawable());
				}
				tb.setTextAppearance(getContext(), R.style.text_right_btn);
				break;

			}
		}
	}

	private void replace(ButtonBuilder btnBuilder, View newBtn) {
		View oldBtn = btnBuilder.getButton();
		// The container is found by the builder's which id. The new view takes the old one's
		// index, layout params and id, so later lookups by that id find it.
		ViewGroup v = (ViewGroup) titlebar.findViewById(btnBuilder.which);
		int index = v.indexOfChild(oldBtn);
		v.removeViewAt(index);
		newBtn.setLayoutParams(oldBtn.getLayoutParams());
		newBtn.setId(oldBtn.getId());
		v.addView(newBtn, index);
		btnBuilder.setButton(newBtn);
		// The listener sits on the container, so onTitleButtonClick receives the container, whose
		// id is titlebar_left or titlebar_right.
		v.setOnClickListener(_onTitleClickListener);
	}
	
	private View.OnClickListener _onTitleClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(getBaseActivityFeature() != null) {	
				getBaseActivityFeature().onTitleButtonClick(v);
			}
		}
	};
	
	private Context getContext() {
		return titlebar.getContext();
	}

	public View getLeftButton() {
		return titlebar.findViewById(R.id.titlebar_btn_left);
	}

	public View getRightButton() {
		return titlebar.findViewById(R.id.titlebar_btn_right);
	}
	
	public TextView getTitleText() {
		return (TextView) titlebar.findViewById(R.id.titlebar_tx);
	}

	/**
	 * 清除标题栏
	 */
	public void clear() {
		// Both sides become TYPE_NONE and are hidden on commit, while the title text stays.
		build(R.id.titlebar_left).setType(ButtonType.TYPE_NONE);
		build(R.id.titlebar_right).setType(ButtonType.TYPE_NONE);
		commit();
	}

	/**
	 * 设置标题栏显示或隐藏
	 * 
	 * @param show
	 */
	public void setShow(boolean show) {
		if (titlebar != null)
			titlebar.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * Picks whom to notify: the activity of an activity delegate, the feature of a fragment
	 * delegate, and null otherwise, in which case clicks are ignored.
	 */
	private BaseActivityFeature getBaseActivityFeature() {
		if(activityFeatrue instanceof BaseActivityDelegate) {
			return ((BaseActivityDelegate) activityFeatrue).getActivity();
		}
		
		if(activityFeatrue instanceof BaseFragmentDelegate) {
			return ((BaseFragmentDelegate) activityFeatrue).getActivityFeature();
		}
		return null;
	}

	public Drawable getBackground() {
		return titlebar.findViewById(R.id.titlebar_title).getBackground();
	}
}
