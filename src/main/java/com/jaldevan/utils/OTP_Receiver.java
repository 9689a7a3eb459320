package com.jaldevan.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills the OTP field of the open OTP screen from the code in an incoming SMS (the manifest
 * registers it for SMS_RECEIVED).
 */
public class OTP_Receiver extends BroadcastReceiver {

    private static EditText editText;

    public void setEditText(EditText editText) {
        OTP_Receiver.editText = editText;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (editText == null) {
            return;
        }
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            Matcher code = Pattern.compile("\\d{4,6}").matcher(message.getMessageBody());
            if (code.find()) {
                editText.setText(code.group());
            }
        }
    }
}
