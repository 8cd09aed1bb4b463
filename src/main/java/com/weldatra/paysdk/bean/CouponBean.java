package com.weldatra.paysdk.bean;

/**
 * A coupon that the pay dialog can preselect.
 */
public class CouponBean {
}
