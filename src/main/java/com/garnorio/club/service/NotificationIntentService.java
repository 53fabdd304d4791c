/*
 * Runs on the IntentService worker thread. A start intent makes it fetch the birthday list with
 * one synchronous POST. It then posts a notification for each member's name and one more that
 * lists all the names. All of them use NOTIFICATION_ID, so each replaces the last and the joined
 * list is the one left showing. Tapping opens LoginActivity, and dismissing fires
 * NotificationEventReceiver's delete intent. The finally block releases the starting receiver's
 * wake lock on every path, even when the request fails.
 */
package com.garnorio.club.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.garnorio.club.LionClub;
import com.garnorio.club.LoginActivity;
import com.garnorio.club.R;
import com.garnorio.club.client.NCSResponseData;
import com.garnorio.club.client.RestClient;
import com.garnorio.club.exception.ConnectionTimeOutException;
import com.garnorio.club.models.BaseBean;
import com.garnorio.club.receiver.NotificationEventReceiver;
import com.garnorio.club.utils.AsyncResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationIntentService extends IntentService {

    /**
     * Used both as the notify id and as the PendingIntent request code; because the id never
     * changes, each new notification replaces the one already shown.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * Channel id; registering the same id again on a later run does not add a second channel.
     */
    private static final String CHANNEL_ID = "birthdays";
    private static final String ACTION_START = "ACTION_START";
    private static final String ACTION_DELETE = "ACTION_DELETE";

    private String url;
    /**
     * Static, so it is shared by all instances; load replaces it with a fresh map on each run.
     */
    protected static HashMap<String, String> postParams = null;
    private String notificationMessage;
    private String notifcationTitle;
    /**
     * Set in onHandleIntent before load runs; load passes it to RestClient.getInstance, so a call
     * to load made before it is set passes null there.
     */
    public LionClub app;

    public NotificationIntentService () {
        super(NotificationIntentService.class.getSimpleName());
    }

    public static Intent createIntentStartNotificationService(Context context) {
        Intent intent = new Intent(context, NotificationIntentService.class);
        intent.setAction(ACTION_START);
        return intent;
    }

    /**
     * onHandleIntent accepts this intent but only releases the wake lock, because only
     * ACTION_START triggers any work.
     */
    public static Intent createIntentDeleteNotification(Context context) {
        Intent intent = new Intent(context, NotificationIntentService.class);
        intent.setAction(ACTION_DELETE);
        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // An intent with no action gives null here; ACTION_START.equals(null) is false, so
            // nothing runs.
            String action = intent.getAction();
            if (ACTION_START.equals(action)) {
                app = (LionClub) getApplicationContext();
                load();
            }
        }
        finally {
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }

    private void processDeleteNotification(Intent intent) {
    }

    private void processStartNotification (String title, String message) {
        // From Android 8 on, a notification shows only on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);

        builder.setContentTitle(title)
                .setAutoCancel(true)
                .setColor(getResources().getColor(R.color.colorAccent))
                .setContentText(message)
                .setSmallIcon(R.mipmap.ic_launcher);
        // Set up main Intent for notification
        Intent notifyIntent = new Intent(this, LoginActivity.class);
        // FLAG_UPDATE_CURRENT reuses a matching pending intent and replaces its extras rather than
        // creating a second one.
        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        this,
                        NOTIFICATION_ID,
                        notifyIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        builder.setContentIntent(notifyPendingIntent);

        builder.setDeleteIntent(NotificationEventReceiver.getDeleteIntent(this));

        // Build and issue the notification
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    public void load() {
        // Asks for one page of up to 10000 rows, so the whole list normally arrives in a single
        // request.
        postParams = new HashMap<String, String>();
        postParams.put("pageNo", "1");
        postParams.put("pageSize", "10000");

        url = getString(R.string.birthday_list);

        AsyncResponse delegate = new AsyncResponse() {
            @Override
            public List<BaseBean> processFinish(NCSResponseData ncsResponseData) {
                try {
                    StringBuffer sb = new StringBuffer();
                    // A body that does not parse, or one with no "list" key, throws here; the
                    // catch below swallows it and no notification is posted.
                    JSONObject jsonData = new JSONObject(ncsResponseData.getResponseString());
                    JSONArray jArray = jsonData.getJSONArray("list");
                    if(jArray.length()>0){
                        for(int i=0;i<jArray.length();i++){
                            JSONObject member = (JSONObject) jArray.get(i);
                            // getString throws when a key is missing; the loop then stops, and
                            // notifications already posted for earlier members remain.
                            String fName = member.getString("firstName");
                            String lName = member.getString("lastName");
                            // Example: firstName "A" and lastName "B" give "A B , "; after a
                            // second member "C D" the buffer holds "A B , C D , ".
                            String names = fName+" "+lName+" , ";
                            todayBirthday(names);
                            sb.append(names);
                         }
                        // Posted last under the same id, so it replaces the single-member
                        // notification shown just before it.
                        todayBirthday(sb.toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
        };


        // onHandleIntent already runs on the service's worker thread, and the wake lock is released
        // when it returns: the request and the notification finish before that.
        try {
            // The request runs on this worker thread. If the response object is null, the
            // dereference inside processFinish throws and is caught there.
            delegate.processFinish(RestClient.getInstance(app).doPost(url, postParams));
        } catch (ConnectionTimeOutException e) {
            // A timeout is only printed, and no notification appears for that run.
            e.printStackTrace();
        }

    }

    private void todayBirthday(String msg){
        processStartNotification("Today's Birthday",msg);
    }

    private void todayNotification(String dob){
        // dob must be two-digit day then two-digit month, e.g. "05-03", to equal today's formatted
        // date; a match only writes a log line.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM");
        Date date = new Date();
        Log.d("Debug", "todayNotification: "+dateFormat.format(date)+"--- "+dob);
        if(dateFormat.format(date).equals(dob)){
            Log.d("Debug", "todayNotification: ");

        }
    }

}
