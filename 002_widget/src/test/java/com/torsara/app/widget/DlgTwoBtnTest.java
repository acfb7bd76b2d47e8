/*
 * Checks that each DlgTwoBtn setter reaches its own button view and that each click runs its own
 * listener, so swapped wiring fails.
 */
package com.torsara.app.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.splits.installer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DlgTwoBtnTest {

    @Test
    public void settersAndClicksReachTheirOwnView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated with no parent, so the returned view is the layout root itself and must be a
        // DlgTwoBtn.
        DlgTwoBtn dlg = (DlgTwoBtn) LayoutInflater.from(activity).inflate(R.layout.dlg_two_btn, null);
        TextView cancel = dlg.findViewById(R.id.dlg_two_btn_cancel);
        TextView sure = dlg.findViewById(R.id.dlg_two_btn_sure);
        List<String> clicks = new ArrayList<>();

        dlg.setCancelText("No");
        dlg.setSureText("Yes");
        dlg.setCancelColor(Color.RED);
        dlg.setSureColor(Color.GREEN);
        dlg.setCancelClick(v -> clicks.add("cancel"));
        dlg.setSureClick(v -> clicks.add("sure"));

        assertEquals("No", cancel.getText().toString());
        assertEquals("Yes", sure.getText().toString());
        assertEquals(Color.RED, cancel.getCurrentTextColor());
        assertEquals(Color.GREEN, sure.getCurrentTextColor());

        cancel.performClick();
        // The list is checked after each click in turn, so a listener bound to both views, or to
        // the wrong one, shows up as an extra or misplaced entry.
        assertEquals(List.of("cancel"), clicks);
        sure.performClick();
        assertEquals(List.of("cancel", "sure"), clicks);
    }
}
