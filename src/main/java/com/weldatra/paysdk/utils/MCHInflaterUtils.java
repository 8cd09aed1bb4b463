package com.weldatra.paysdk.utils;

import android.content.Context;

/**
 * Resource ids by name, in the package of the given context.
 */
public class MCHInflaterUtils {

    public static int getIdByName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getControl(Context context, String name) {
        return getIdByName(context, "id", name);
    }
}
