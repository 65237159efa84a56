/*
 * Opens the system phone picker, then reads the name and number behind the chosen row. The result
 * comes back through onActivityResult with request code 1, and the Uri delivered there is what
 * readContactNameAndPhone expects.
 */
package com.bravevel.driver.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * 通讯录选择联系人
 */
public class ContractUtil {

    /**
     * 结果在onActivityResult中以此请求码返回
     */
    private static final int REQUEST_CODE_CONTACT = 1;

    /**
     * 打开系统通讯录，选择一个电话号码
     */
    public static void startContactPicker(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_CODE_CONTACT);
    }

    /**
     * 读取所选联系人的姓名和电话
     *
     * @return {姓名, 电话}，读不到的项为null
     */
    public static String[] readContactNameAndPhone(Activity activity, Uri uri) {
        // Only the first row is read. Index 0 and 1 follow the projection order (name, then
        // number), and a null cursor or no row leaves both entries null.
        String[] result = new String[2];
        Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                result[0] = cursor.getString(0);
                result[1] = cursor.getString(1);
            }
            cursor.close();
        }
        return result;
    }
}
