/*
 * Wires the buttons of an already inflated pay layout to actions on its host activity. The back
 * and pay buttons close the activity. Scan pay opens MCHWapPayQuestionActivity first and then
 * closes. The constructor reads the order price, then stores context and view, then looks up the
 * buttons by resource name, and that order must hold.
 */
package com.weldatra.paysdk.bean;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weldatra.open.ApiCallback;
import com.weldatra.open.ToastUtil;
import com.weldatra.paysdk.activity.MCHWapPayQuestionActivity;
import com.weldatra.paysdk.dialog.MCTipDialog;
import com.weldatra.paysdk.listener.OnMultiClickListener;
import com.weldatra.paysdk.utils.MCHInflaterUtils;
import com.weldatra.paysdk.utils.MCLog;

@SuppressLint("NewApi")
public class ChoosePayQuestionModel {

	private static final String TAG = "ChoosePayModel";
	
	private Activity context;
	private View view;

	private float buyGoodsDiscount;
	private String discountPrice;
	private String userPtbMoney = "";
	private String userBindPtbMoney = "";
	private String price;
	private String realPrice;
	
	private String couponID = "";
	private double couponPrice;
	private int couponCount;
	
	private int payType = 1;
	private boolean isPTB;
	private boolean isBind;
	private boolean isZFBWapPay;
	private boolean isHaveDiscount;

	private TextView btnPay;
	private TextView btnSaomaPay;

	
	MCTipDialog mcTipDialog;

	private View.OnClickListener selectConpouClick;

	public ChoosePayQuestionModel(Activity context, View view, View.OnClickListener mSelectConpouClick) {
		super();
		price = ApiCallback.order().getGoodsPriceYuan();
		realPrice = price;
		// Double.valueOf throws on a null or non-numeric price string, so the order must carry a
		// decimal price; for example "6.00" gives 6.0.
		couponPrice = Double.valueOf(realPrice);
		couponCount = 0;
		payType = 1;
		selectConpouClick = mSelectConpouClick;
		init(context, view);
		initView();
	}

	private void init(final Activity context, View view) {
		this.context = context;
		this.view = view;
	}

	/**
	 * 初始化控件
	 */
	private void initView() {

		// Each id is resolved by name at runtime, so the inflated layout must contain a view with
		// each of these names for the listener calls below to work.
		btnSaomaPay = view.findViewById(idName("btn_saoma_pay_question"));

		// 支付按钮
		btnPay = view.findViewById(idName("btn_mch_pay_question"));
		// 返回按钮
		View btnBack = view.findViewById(idName("btn_mch_back_question"));

		// 支付按钮点击事件
		btnPay.setOnClickListener(startPayListener);
		// 返回按钮点击事件
		btnBack.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View view) {
				context.finish();
			}
		});
		// 扫码支付：跳转到WAP支付页面
		btnSaomaPay.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View view) {
				Intent intent = new Intent(context, MCHWapPayQuestionActivity.class);
				context.startActivity(intent);
				// Finishing after startActivity leaves the WAP page in place of this screen
				// instead of stacked above it.
				context.finish();
			}
		});

	}

	// 开启支付
	private View.OnClickListener startPayListener = new OnMultiClickListener() {
		@Override
		public void onMultiClick(View v) {
			context.finish();
		}
	};

	private void showDialog(String msg){
		// Each call replaces the stored reference, so dismisDialog only closes the most recent
		// dialog.
		mcTipDialog = new MCTipDialog.Builder().setMessage(msg).show(context, context.getFragmentManager());
	}

	private void dismisDialog(){
		// The null check lets dismisDialog run before any showDialog call.
		if (mcTipDialog!=null) {
			mcTipDialog.dismiss();
		}
	}


	private void show(String msg) {
		// The message is both shown to the user and logged at error level under TAG.
		ToastUtil.show(context, msg);
		MCLog.e(TAG, msg);
	}

	private int idName(String name) {
		return MCHInflaterUtils.getIdByName(context, "id", name);
	}

}
