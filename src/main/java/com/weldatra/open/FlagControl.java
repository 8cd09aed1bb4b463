package com.weldatra.open;

public class FlagControl {
    // False while the pay help page is open.
    public static boolean flag = true;
}
