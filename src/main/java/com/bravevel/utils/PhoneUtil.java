/*
 * Phone helpers: open the dialer with a number filled in, mask an 11-digit number for display, and
 * check that a string is an 11-digit number starting with 1.
 */
package com.bravevel.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class PhoneUtil {
    public static void dial(Context context, String telephone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
        // NEW_TASK lets a non-Activity context, such as the application context, start the dialer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String maskPhone(String number) {
        String result;
        if (TextUtils.isEmpty(number)) {
            result = "";
        } else {
            result = number;
            if (number.length() == 11) {
                // Keeps the first three and last four digits: 13812345678 becomes 138****5678.
                // Other lengths come back unchanged.
                return result.substring(0, 3) + "****" + result.substring(7);
            }
        }

        return result;
    }

    public static void dialResource(Context context, int resId) {
        dial(context, context.getResources().getString(resId));
    }

    public static boolean isValidPhone(String phone) {
        // matches requires the whole string to fit: a 1 followed by exactly ten digits.
        return (!TextUtils.isEmpty(phone)) && (phone.matches("[1]\\d{10}"));
    }

    public static void dial2(Context context, String mobile) {
        dial(context, mobile);
    }
}
