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
	private TextView runMode;
	private TextView closeMode;
	
	/**
	 * Children are looked up only once inflation finishes, so every setter below throws
	 * NullPointerException if called earlier or if the layout lacks either id.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// runMode holds the cancel view and closeMode the sure view.
		runMode = (TextView) findViewById(R.id.dlg_two_btn_cancel);
		closeMode = (TextView) findViewById(R.id.dlg_two_btn_sure);
	}
	
	public void setCancelText(CharSequence text){
		runMode.setText(text);
	}
	
	public void setSureText(CharSequence test){
		closeMode.setText(test);
	}
	
	public void setCancelColor(int color) {
		runMode.setTextColor(color);
	}
	
	public void setSureColor(int color) {
		closeMode.setTextColor(color);
	}
	
	public void setCancelClick(OnClickListener listener){
		runMode.setOnClickListener(listener);
	}
	
	public void setSureClick(OnClickListener listener){
		closeMode.setOnClickListener(listener);
	}
}
