package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.RegisterLoginPwdFrag;

/**
 * Registration step 2/2 of the phone-first login (LoginPasswordFrag2 opens it for a number that
 * is not registered yet, with the extra "mobile"); RegisterLoginPwdFrag is its content.
 */
public class RegisterAct extends BasicFragmentActivity<RegisterLoginPwdFrag> {
}
