package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.LoginPasswordFrag;

/**
 * Password step 2/2 of the phone-first login (LoginPasswordFrag2 opens it for a registered number,
 * with the extra "mobile"); LoginPasswordFrag is its content.
 */
public class LoginPassWordAct2 extends BasicFragmentActivity<LoginPasswordFrag> {
}
