/*
 * Declares the app's own JPush common service with no added behaviour; MyReceiver starts it on
 * each broadcast.
 */
package com.jalnolio.app.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
