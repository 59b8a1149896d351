package com.quabeza.paopao.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * WeChat pay check and the contact picker's result.
 */
public class Utils {

    /** True when WeChat is installed and its version supports payment. */
    public static boolean checkWXPay(Context context, IWXAPI api) {
        return api != null && api.isWXAppInstalled() && api.isWXAppSupportAPI();
    }

    /** {name, first phone number} of a contact picked from ContactsContract.Contacts; absent parts are null. */
    public static String[] getPhoneContacts(Context context, Uri contactUri) {
        String[] contact = new String[2];
        if (contactUri == null) {
            return contact;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(contactUri, null, null, null, null);
        if (cursor == null) {
            return contact;
        }
        try {
            if (cursor.moveToFirst()) {
                contact[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                if (phone != null) {
                    if (phone.moveToFirst()) {
                        contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    phone.close();
                }
            }
        } finally {
            cursor.close();
        }
        return contact;
    }

    /** Digits of a phone number without spaces, dashes or the +86 prefix; "" for none. */
    public static String dealPhoneNumber(String number) {
        if (number == null) {
            return "";
        }
        String digits = number.replaceAll("[^0-9+]", "");
        if (digits.startsWith("+86")) {
            digits = digits.substring(3);
        } else if (digits.startsWith("0086")) {
            digits = digits.substring(4);
        }
        return digits.replace("+", "");
    }
}
