/*
 * Reads every phone entry from the device contacts provider and returns name and number pairs,
 * with dashes and spaces removed from the numbers. An entry is kept only when both its number and
 * its name are non-null. The cursor is closed before the list is returned.
 */
package com.jalnolio.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.jalnolio.app.bean.MyContacts;

import java.util.ArrayList;
import java.util.List;

public class ContactUtils {
    /**
     * 获取通讯录中的所有电话号码
     * @param context
     * @return
     */
    public static List<MyContacts> getAllContacts(Context context) {
        List<MyContacts> contacts =new ArrayList<>();
        // The column order fixes the cursor indices read below: 0 is the contact id, 1 the number,
        // 2 the display name.
        final String[] projection = new String[] { ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, };
        ContentResolver resolver = context.getContentResolver();
        // 获取手机联系人
        Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, null);
        // A contact with several numbers appears once per number, because each phone row is a
        // separate entry.
        while (phones.moveToNext()) {
            MyContacts temp = new MyContacts();
            String remark= phones.getString(2);
            temp.remark = remark;
            String phone= phones.getString(1);
            if (phone != null) {
                // Example: "555-12 34" becomes "5551234"; other characters, such as parentheses or
                // a plus sign, are kept.
                phone=phone.replace("-","");
                phone=phone.replace(" ","");
            }
            temp.phone = phone;

            if(temp.getPhone()!=null&&temp.getremark()!=null){
                contacts.add(temp);
            }
        }
        phones.close();
        return contacts;
    }
}
