/*
 * Notification listener that ends WhatsApp and WhatsApp Business calls matching the user's
 * settings. A notification from an enabled app, with the expected category and an id other than 4,
 * is classified as voice or video and as incoming or outgoing. It is then filtered by the contact
 * rules, logged to CallBlockDatabase as a CallRecord, and answered by firing its first action. Any
 * failed rule or exception jumps out through the blocking label, so nothing is fired.
 */
package com.ixberel.blockcall;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.ads.CallBlockDatabase;

import model.BlockedEntry;
import model.CallRecord;

import s4.a_2;

import java.util.ArrayList;
import java.util.Objects;

public class SerNoti extends NotificationListenerService {

    public a_2 notificationFilter;
    /**
     * Same sharedPreferenceAppBlock file as AppSplash; every option is read again on each
     * notification, so setting changes apply without restarting the service.
     */
    public SharedPreferences prefs;


    @Override
    public final void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("sharedPreferenceAppBlock",
                MODE_PRIVATE);
        notificationFilter = new a_2();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }


    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {

    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {

        ContentResolver contentResolver = getContentResolver();

        // Either service switch opens the block; the per-app check below then requires the switch
        // that matches the notification's own package.
        blocking:
        if (prefs.getBoolean("enable_service", false)
                || prefs.getBoolean("enable_service_business", false)) {
            Bundle extras;
            CallBlockDatabase db;
            try {
                // only notifications of an enabled WhatsApp app are handled
                if ((!sbn.getPackageName().equals("com.whatsapp")
                        || !prefs.getBoolean("enable_service", false))
                        && (!sbn.getPackageName().equals("com.whatsapp.w4b")
                        || !prefs.getBoolean("enable_service_business", false))
                        || sbn.getNotification().category == null
                        || !sbn.getNotification().category.equals(a.a_2.t(""))
                        || sbn.getId() == 4) {
                    // Also taken for an enabled app when the category differs from the marker
                    // string or the id is 4.
                    break blocking;
                }
                extras = sbn.getNotification().extras;
                // The database helper is created only for notifications that pass the app check;
                // an exception here also skips blocking.
                db = new CallBlockDatabase(this);
            } catch (Exception e) {
                e.printStackTrace();
                break blocking;
            }

            String title;
            int callKind;
            Boolean isOutgoing;
            try {
                // Objects.toString with a null default turns a missing title or text into null;
                // the later startsWith then throws, and the catch skips the notification.
                title = Objects.toString(extras.getCharSequence("android.title"), null);
                String text = Objects.toString(extras.getCharSequence("android.text"), null);
                // a text starting with the video camera emoji (U+1F4F9) is a video call
                if (!prefs.getBoolean("block_just_voice_new", true)) {
                    if (!text.startsWith(new String(Character.toChars(128249)))) {
                        break blocking;
                    }
                }
                if (!prefs.getBoolean("block_just_video_new", true)) {
                    if (text.startsWith(new String(Character.toChars(128249)))) {
                        break blocking;
                    }
                }
                // callKind is 2 for video and 1 for voice, and is later mapped to the CallRecord
                // type.
                if (text.startsWith(new String(Character.toChars(128249)))) {
                    callKind = 2;
                } else {
                    callKind = 1;
                }

                // The contact modes are exclusive and checked in this order, so only the first one
                // enabled applies; with none set, every caller passes.
                if (prefs.getBoolean("block_contacts", false)) {
                    // In this mode titles starting with the marker string are let through;
                    // block_unknown below uses the opposite test.
                    if (title.startsWith(a.a_2.t(""))) {
                        break blocking;
                    }
                } else if (prefs.getBoolean("block_unknown", false)) {
                    if (!title.startsWith(a.a_2.t(""))) {
                        break blocking;
                    }
                } else if (prefs.getBoolean("block_specific", false)) {
                    // An empty block list blocks nobody; matching compares trimmed titles exactly,
                    // so a difference in case is not a match.
                    ArrayList<BlockedEntry> blocked = db.getBlockedContacts();
                    if (blocked.size() <= 0) {
                        break blocking;
                    }
                    boolean listed = false;
                    for (int k = 0; k < blocked.size(); k++) {
                        if (title.trim().equals(blocked.get(k).title.trim())) {
                            listed = true;
                            break;
                        }
                    }
                    if (!listed) {
                        break blocking;
                    }
                } else if (prefs.getBoolean("block_except", false)) {
                    // With an empty allow list the loop does nothing, so every caller is blocked.
                    ArrayList<BlockedEntry> allowed = db.getUnblockedContacts();
                    if (allowed.size() > 0) {
                        for (int k = 0; k < allowed.size(); k++) {
                            if (title.trim().equals(allowed.get(k).title.trim())) {
                                break blocking;
                            }
                        }
                    }
                }

                String callText = Objects.toString(extras.getCharSequence("android.text"), null);
                // Direction is true when the text contains the first marker, false when it lacks
                // the second, and null when it has the second but not the first; null is skipped,
                // so the unboxing below never meets null.
                isOutgoing = callText.contains(a.a_2.t("")) ? true
                        : (!callText.contains(a.a_2.t("")) ? Boolean.FALSE : null);
                if (isOutgoing == null) {
                    break blocking;
                }
            } catch (Exception e) {
                break blocking;
            }

            try {
                int isBusiness;
                // isBusiness is 1 only for com.whatsapp.w4b; any other package name gives 0.
                if (sbn.getPackageName().equals("com.whatsapp")
                        || !sbn.getPackageName().equals("com.whatsapp.w4b")) {
                    isBusiness = 0;
                } else {
                    isBusiness = 1;
                }
                Notification.Action action;
                if (isOutgoing) {
                    // block_ou and block_in default to true, so both directions are blocked unless
                    // turned off.
                    if (!prefs.getBoolean("block_ou", true)) {
                        break blocking;
                    }
                    // Outgoing types are 11 for voice and 12 for video, e.g. a camera-emoji text
                    // gives callKind 2 and type 12; incoming calls below use 21 and 22.
                    int callType = callKind == 1 ? 11 : callKind == 2 ? 12 : callKind;
                    try {
                        String name = title.trim();
                        long when = sbn.getNotification().when;
                        // The call is logged before the action is looked up, so a notification
                        // without actions is still recorded even though nothing is fired.
                        db.logBlockedCall(this, new CallRecord(callType, isBusiness, when, name));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // A notification with no actions throws here, and firing is skipped.
                        action = sbn.getNotification().actions[0];
                    } catch (Exception e) {
                        e.printStackTrace();
                        break blocking;
                    }
                } else {
                    if (!prefs.getBoolean("block_in", true)) {
                        break blocking;
                    }
                    int callType = callKind == 1 ? 21 : callKind == 2 ? 22 : callKind;
                    try {
                        String name = title.trim();
                        long when = sbn.getNotification().when;
                        db.logBlockedCall(this, new CallRecord(callType, isBusiness, when, name));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        action = sbn.getNotification().actions[0];
                    } catch (Exception e) {
                        e.printStackTrace();
                        break blocking;
                    }
                }
                // the first notification action ends the call
                try {
                    // If the PendingIntent was cancelled, send throws and the failure is only
                    // printed.
                    action.actionIntent.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            if (sbn.getPackageName().equals(
                    "com.whatsapp") ||
                    sbn.getPackageName().equals(
                            "com.whatsapp.w4b")) {
                String whatsapp_category = sbn.getNotification().category;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
