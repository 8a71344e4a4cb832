/*
 * Hosts LockSetupFrag. When started with extra type "set", the back key's down event returns false
 * without reaching super, so back cannot leave setup.
 */
package com.jalnolio.app.lock;

import android.view.KeyEvent;

import com.jalnolio.app.view.activity.BasicFragmentActivity;

public class LockSetupActivity extends BasicFragmentActivity<LockSetupFrag> {



	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			String from=getIntent().getStringExtra("type");
			if("set".equals(from)){
				return false;
			}
		}
		
		return super.dispatchKeyEvent(event);
	}
}
