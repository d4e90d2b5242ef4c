package com.tencent.life.msp.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.tencent.life.msp.R;
import com.tencent.life.msp.core.fragment.BaseDialogFragment;

/**
 * Two-item menu for a list entry: resend or cancel.
 */
public class ListDialogFragment extends BaseDialogFragment{
	
	/**
	 * The callback is static, so the latest newInstance call wins for every open dialog. When the
	 * dialog is recreated after the process ended it is null, and the chat screen's own resend
	 * callback is taken at the tap.
	 */
	private static Callback mCallback;
	public static ListDialogFragment newInstance(int position, Callback callback) {
		mCallback = callback;
        ListDialogFragment fragment = new ListDialogFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }
	
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The position is read from the arguments, so it survives recreation; the callback is
		// looked up again if it did not.
		final int position = getArguments().getInt("position");
		return new AlertDialog.Builder(getActivity())
				.setItems(new String[]{"重新发送","取消"}, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						// Item 0 is "resend"; every other choice only closes the dialog.
						case 0:
							if (mCallback == null) {
								mCallback = ((MessageDetailFragment) getFragmentManager()
										.findFragmentById(R.id.content_id)).resendCallback;
							}
							mCallback.resend(position);
							dismiss();
							break;

						default:
							dismiss();
							break;
						}
						
						
					}
				}).create();
    }
	
	public interface Callback {
		public void resend(final int position);
	}
}
