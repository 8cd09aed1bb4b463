package com.weldatra.paysdk.activity;

import android.app.Activity;

import com.weldatra.paysdk.utils.MCHInflaterUtils;

/**
 * Base of the SDK's pages: layouts and views are looked up by resource name.
 */
public class MCHBaseActivity extends Activity {

    protected int getLayout(String name) {
        return MCHInflaterUtils.getIdByName(this, "layout", name);
    }

    protected int getId(String name) {
        return MCHInflaterUtils.getControl(this, name);
    }
}
