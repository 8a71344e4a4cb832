// Stand-in for the appkefu customer-service chat SDK (com.appkefu.lib.interfaces.KFAPIs), a vendor jar
// that no registry serves. There is no chat service here: visitorLogin signs no one in, and startChat
// opens no chat; it tells the user with a toast that chat is not available.
package com.appkefu.lib.interfaces;

import android.content.Context;
import android.widget.Toast;

public class KFAPIs {
    public static void visitorLogin(Context context) {
    }

    /** the arguments after the title set up the chat window (callers pass null for the two objects) */
    public static void startChat(Context context, String workgroupName, String title, Object arg3,
                                 boolean arg4, int arg5, String arg6, String pageInfo,
                                 boolean arg8, boolean arg9, Object arg10) {
        Toast.makeText(context, "客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
