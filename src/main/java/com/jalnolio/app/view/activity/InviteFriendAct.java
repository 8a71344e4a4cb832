package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.InviteFriendFrag;

/**
 * 邀请好友
 */
public class InviteFriendAct extends BasicFragmentActivity<InviteFriendFrag> {
}
