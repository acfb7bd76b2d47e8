/*
 * Shows DlgTwoBtn in a live activity, sets both buttons' text, colour and click action, then
 * prints what each view shows and clicks both. It asserts nothing, so its only result is the
 * printed output.
 */
package com.torsara.app.widget;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.splits.installer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The control as a program uses it: an Activity shows the layout and handles both buttons. */
@RunWith(RobolectricTestRunner.class)
public class DlgTwoBtnExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.dlg_two_btn);
        // The layout's root is the first child of the content frame and must be a DlgTwoBtn, or
        // the cast throws.
        DlgTwoBtn dlg = (DlgTwoBtn) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        dlg.setCancelText("Cancel");
        dlg.setSureText("Install");
        dlg.setCancelColor(Color.GRAY);
        dlg.setSureColor(Color.BLUE);
        dlg.setCancelClick(v -> System.out.println("clicked cancel: the dialog is dismissed"));
        dlg.setSureClick(v -> System.out.println("clicked sure: the install starts"));

        TextView cancel = activity.findViewById(R.id.dlg_two_btn_cancel);
        TextView sure = activity.findViewById(R.id.dlg_two_btn_sure);
        // %08X prints the colour as eight hex digits, alpha first; Color.GRAY is 0xFF888888.
        System.out.printf("cancel view: \"%s\" colour #%08X%n", cancel.getText(), cancel.getCurrentTextColor());
        System.out.printf("sure view: \"%s\" colour #%08X%n", sure.getText(), sure.getCurrentTextColor());
        cancel.performClick();
        sure.performClick();
    }
}
