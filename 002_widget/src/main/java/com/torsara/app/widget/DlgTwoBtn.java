/*
 * A two-button dialog row that, once inflated from layout XML, finds its cancel and confirm text
 * views by id and lets callers set their text, color and click listeners.
 */
package com.torsara.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.splits.installer.R;

public class DlgTwoBtn extends LinearLayout {

	public  DlgTwoBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	private TextView cancelView;
	private TextView sureView;
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// The children exist only after inflation finishes, so any setter called before this point
		// hits null fields and throws NullPointerException.
		cancelView = findViewById(R.id.dlg_two_btn_cancel);
		sureView = findViewById(R.id.dlg_two_btn_sure);
	}
	
	public void setCancelText(CharSequence text){
		cancelView.setText(text);
	}
	
	public void setSureText(CharSequence text){
		sureView.setText(text);
	}
	
	public void setCancelColor(int color) {
		cancelView.setTextColor(color);
	}
	
	public void setSureColor(int color) {
		sureView.setTextColor(color);
	}
	
	public void setCancelClick(OnClickListener listener){
		cancelView.setOnClickListener(listener);
	}
	
	public void setSureClick(OnClickListener listener){
		sureView.setOnClickListener(listener);
	}
}
