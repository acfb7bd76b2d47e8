/*
 * Stateless helpers that read orientation and density from the context's resources.
 */
package com.ey.sdk.base.common.utils;

import android.content.Context;
import android.content.res.Configuration;

public class BaseUtils {
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 15dp at density 1.5 is 22.5, plus 0.5
        // is 23.0, which casts to 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
