package com.jalnolio.app.shopcart.kefu;

import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 生成IM登录用的测试UserSig (the customer-service IM login of RegistAct.imlogin): the signature the
 * IM service checks, an HMAC-SHA256 of the user id, app id and times with the app's secret key,
 * packed as JSON, deflated and Base64 encoded (with '*', '-', '_' for '+', '/', '='). The app's id
 * and key are not in this tree: with an empty key no signature can be made and "" is returned (the
 * IM login then fails).
 */
public class GenerateTestUserSig {

    /** IM应用的SDKAppID */
    public static final int SDKAPPID = 0;
    /** 签名有效期（秒）：7天 */
    private static final int EXPIRETIME = 604800;
    /** 计算签名用的密钥 */
    public static final String SECRETKEY = "";

    public static String genTestUserSig(String userId) {
        if (SECRETKEY.isEmpty()) {
            return "";
        }
        try {
            // The time is in seconds. This same value goes into both the signed text and TLS.time,
            // and they must agree.
            long currTime = System.currentTimeMillis() / 1000;
            // The signed text keeps this exact order and the trailing newline on each line. The IM
            // service rebuilds it to check the signature, so any change breaks the login.
            String content = "TLS.identifier:" + userId + "\n"
                    + "TLS.sdkappid:" + SDKAPPID + "\n"
                    + "TLS.time:" + currTime + "\n"
                    + "TLS.expire:" + EXPIRETIME + "\n";
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRETKEY.getBytes(Charset.forName("UTF-8")), "HmacSHA256"));
            // NO_WRAP keeps line breaks out of the signature.
            String sig = Base64.encodeToString(mac.doFinal(content.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);

            JSONObject json = new JSONObject();
            json.put("TLS.ver", "2.0");
            json.put("TLS.identifier", userId);
            json.put("TLS.sdkappid", SDKAPPID);
            json.put("TLS.expire", EXPIRETIME);
            json.put("TLS.time", currTime);
            json.put("TLS.sig", sig);

            Deflater deflater = new Deflater();
            deflater.setInput(json.toString().getBytes(Charset.forName("UTF-8")));
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            // The buffer only sets the chunk size; the loop keeps draining until all compressed
            // output is written.
            while (!deflater.finished()) {
                out.write(buffer, 0, deflater.deflate(buffer));
            }
            // This frees the deflater's native memory, which is not released by garbage collection
            // alone.
            deflater.end();
            String packed = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            // The three characters are swapped the way the IM service undoes them. Example:
            // "ab+/=" becomes "ab*-_".
            return packed.replace('+', '*').replace('/', '-').replace('=', '_');
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
