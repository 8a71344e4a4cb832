// Stand-in for the UnionPay payment SDK (com.unionpay.UPPayAssistEx), a vendor jar that no registry serves.
// No payment can be made here: startPay opens uppay.PayActivity, which answers at once that nothing
// was paid ("pay_result" = "cancel") through the caller's onActivityResult, as the SDK reports a result.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
    /** the request code of the payment screen; the caller gets its result in onActivityResult */
    private static final int REQUEST_PAY = 10;

    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        // All arguments are ignored here; UnionPay's SDK pays the order that tn names.
        Intent intent = new Intent(context, PayActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_PAY);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
