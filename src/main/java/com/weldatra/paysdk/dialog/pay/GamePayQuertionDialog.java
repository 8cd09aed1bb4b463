/*
 * Shows the question pay layout as a frameless, non-cancelable dialog fragment over a host
 * activity, and hands the inflated view to ChoosePayQuestionModel for button handling. Builder
 * copies the coupon listener, coupon and count onto a new instance and adds it through a
 * transaction on the given FragmentManager. While the dialog view exists, the host window is
 * dimmed to half alpha, and onDestroyView resets it to full. showCouponView forwards clicks to the
 * caller's listener and then dismisses the dialog.
 */
package com.weldatra.paysdk.dialog.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.weldatra.paysdk.bean.ChoosePayQuestionModel;
import com.weldatra.paysdk.bean.CouponBean;
import com.weldatra.paysdk.utils.MCHInflaterUtils;
import com.weldatra.paysdk.utils.MCLog;

public class GamePayQuertionDialog extends DialogFragment {

	private static final String TAG = "AboutAboutAddAccountDialog";

	private ChoosePayQuestionModel choosePayModel;

	/**
	 * Host used for resource lookup and window changes; it is cast to Activity, so a Context that
	 * is not an Activity fails in onCreateView and onDestroyView.
	 */
	private Context activity;

	private View.OnClickListener mSelectConpouClick;
	private CouponBean mSelectCoupon;
	private int mCouponCount;
	
	/**
	 * The framework needs a public no-arg constructor to recreate the fragment. activity is then
	 * taken from the host in onCreate.
	 */
	public GamePayQuertionDialog(){
	}

	@SuppressLint("ValidFragment")
	public GamePayQuertionDialog(Context context){
		activity = context;
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(MCHInflaterUtils.getIdByName(activity,"layout", "mch_dialog_question_pay"), container, false);
		// Alpha 0.5 goes on the host activity's window, not the dialog's, and stays until
		// onDestroyView puts back 1.
		WindowManager.LayoutParams params = ((Activity) activity).getWindow().getAttributes();
		params.alpha = 0.5f;

		((Activity) activity).getWindow().setAttributes(params);
		choosePayModel = new ChoosePayQuestionModel((Activity) activity, view, showCouponView);

		// Non-cancelable, so back presses and outside touches do not close the dialog.
		setCancelable(false);
		return view;
	}

	public void setSelectCoupon(CouponBean mmSelectCoupon){
		mSelectCoupon = mmSelectCoupon;
	}

	public void setSelectConpouClick(View.OnClickListener mmSelectConpouClick){
		mSelectConpouClick = mmSelectConpouClick;
	}

	public void setCouponCount(int mmCouponCount){
		mCouponCount = mmCouponCount;
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Context constructor sets activity directly. Only when it is still null, as after the
		// no-arg constructor, is the attached activity used, and it must be set before the style
		// lookup below.
		if (activity == null) {
			activity = getActivity();
		}
		setStyle(DialogFragment.STYLE_NO_FRAME, MCHInflaterUtils.getIdByName(activity,"style","mch_MCTipDialog"));
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		WindowManager.LayoutParams params = ((Activity) activity).getWindow().getAttributes();
		params.alpha = 1f;
		((Activity) activity).getWindow().setAttributes(params);
	}

    @SuppressLint("NewApi")
	@Override
	public void onStart() {
		// This runs before super.onStart so that size and gravity are already in the window
		// attributes when the dialog shows. Both orientations get the full display width and
		// height.
		Window dialogWindow = getDialog().getWindow();
		WindowManager m = dialogWindow.getWindowManager();
		Point size = new Point();
		m.getDefaultDisplay().getSize(size);
		if (size.x >=size.y) { // 横屏
			dialogWindow.getAttributes().width = size.x;
			dialogWindow.getAttributes().height = size.y;
		}else { // 竖屏
			dialogWindow.getAttributes().width = size.x;
			dialogWindow.getAttributes().height = size.y;
		}
		dialogWindow.setGravity(Gravity.CENTER);
		super.onStart();
	}

	View.OnClickListener showCouponView = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (mSelectConpouClick!=null) {
				mSelectConpouClick.onClick(view);
			}
			// dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host
			// has saved its state.
			dismissAllowingStateLoss();
		}
	};
	
	public static class Builder {
		private Bundle mBundle;

		private View.OnClickListener mmSelectConpouClick;
		private CouponBean mmSelectCoupon;
		private int mmCouponCount;
		private View.OnClickListener mmDelSuccessClick;

		public Builder() {
			mBundle = new Bundle();
		}

		public Builder setSelectConpouClick(View.OnClickListener selectConpouClick) {
			mmSelectConpouClick = selectConpouClick;
			return this;
		}

		public Builder setSelectCoupon(CouponBean selectCoupon) {
			mmSelectCoupon = selectCoupon;
			return this;
		}

		public Builder setCouponCount(int couponCount) {
			mmCouponCount = couponCount;
			return this;
		}

		private GamePayQuertionDialog dialog;
		
		private GamePayQuertionDialog create(Context context) {
			dialog = new GamePayQuertionDialog(context);
			// The listener, coupon and count go into instance fields, not into the arguments
			// bundle, which stays empty.
			dialog.setArguments(mBundle);
			dialog.setSelectConpouClick(mmSelectConpouClick);
			dialog.setSelectCoupon(mmSelectCoupon);
			dialog.setCouponCount(mmCouponCount);

			return dialog;
		}

		public GamePayQuertionDialog show(Context context, FragmentManager fm) {
			// A null FragmentManager only logs and returns null, so callers must check the result.
			if (fm == null) {
				MCLog.e(TAG, "show error : fragment manager is null.");
				return null;
			}

			GamePayQuertionDialog dialog = create(context);
			MCLog.d(TAG, "show AboutAddAccountDialog.");
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(dialog, TAG);
			ft.show(dialog);
			// Committing with state loss allowed means showing after the host saved its state does
			// not throw; the fragment is added under the tag TAG.
			ft.commitAllowingStateLoss();
			return dialog;

		}
	}
}
