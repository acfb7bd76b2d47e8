/*
 * Stateless view helpers used to lay ads over an activity and take them off again.
 */
package com.ey.sdk.base.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdUtils {
    /**
     * A full-screen container laid over the activity's content.
     */
    public static ViewGroup generateFullViewContainer(Activity activity) {
        FrameLayout container = new FrameLayout(activity);
        // addContentView places the frame above the existing content, so it draws on top; each
        // call adds another container.
        activity.addContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    /**
     * Takes the view off its parent.
     */
    public static void destroySelf(View view) {
        // Does nothing for a null view or one with no ViewGroup parent, and the view can be
        // attached again later.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
