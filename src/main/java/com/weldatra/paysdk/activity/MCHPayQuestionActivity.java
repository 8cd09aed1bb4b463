/*
 * Opens the payment-question dialog as soon as the activity is created, passing it the selected
 * coupon and the coupon count. A back-key press reports a "-1" failure result through the
 * MCPayModel singleton.
 */
package com.weldatra.paysdk.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.weldatra.paysdk.bean.CouponBean;
import com.weldatra.paysdk.bean.MCPayModel;
import com.weldatra.paysdk.dialog.pay.GamePayQuertionDialog;

import java.util.ArrayList;
import java.util.List;

public class MCHPayQuestionActivity extends MCHBaseFragmentActivity{
    private List<CouponBean> couponList = new ArrayList<>();
    /**
     * Index into couponList, where a negative value means no coupon is selected.
     */
    private int selectCouponPos = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPayView();
    }

    private void showPayView(){
        CouponBean cb = null;
        // A coupon is read only when the index is non-negative and the list is non-empty;
        // otherwise the dialog gets null.
        if(selectCouponPos >= 0 && couponList.size() > 0) {
            cb = couponList.get(selectCouponPos);
        }
        new GamePayQuertionDialog.Builder()
                .setSelectCoupon(cb)
                .setCouponCount(couponList.size())
                .show(this,this.getFragmentManager());

    }

    private final View.OnClickListener cancelClick = new View.OnClickListener(){
        @Override
        public void onClick(View view) {

        }
    };
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking ACTION_DOWN reports failure once per press, and the event still goes on to
        // super for the default back handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            MCPayModel.Instance().getPck("-1","支付失败","","","").callback("-1");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
