package com.weldatra.paysdk.activity;

import android.app.Activity;

/**
 * Base of the SDK's dialog-hosting screens; its dialogs go through android.app's FragmentManager.
 */
public class MCHBaseFragmentActivity extends Activity {
}
