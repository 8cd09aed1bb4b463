package com.weldatra.open;

/**
 * The order that the game is paying for.
 */
public class OrderInfo {

    private String goodsPriceYuan;

    public String getGoodsPriceYuan() {
        return goodsPriceYuan;
    }

    public void setGoodsPriceYuan(String goodsPriceYuan) {
        this.goodsPriceYuan = goodsPriceYuan;
    }
}
