package com.talbelix.parkstreet.view.notifications.pushnotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.salesvisitsurvey.SalesVisitSurveyActivity;
import com.parkstreet.R;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Logger;

import app.feed.ProductDataResponse;

import app.cache.IntPreferenceWriter;
import app.cache.PreferencesCleaner;

import u.NotificationCompat;

import androidx.core.content.ContextCompat;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        try {
            String messageTitle=null,messageBody =null;

            if(message.getNotification() != null) {
                messageTitle = message.getNotification().getTitle();
                messageBody = message.getNotification().getBody();
            }

            Map<String, String> getData = message.getData();
            if(getData != null) {
                // Values in the data map take priority; the notification block supplies title and
                // body only when the data map lacks them. Nothing is shown when the data map is
                // null.
                showNotification(getData.get("title") != null ? getData.get("title") : messageTitle,
                    getData.get("message") != null ? getData.get("message") : messageBody,
                    getData.get("id"),
                    getData.get("company_id"),
                    getData.get("notification_key"),
                    getData.get("metadata"));
            }
        } catch(Exception e){
            Logger.error("Exception", e.toString());
        }
    }

    @Override
    public void onNewToken(String token) {
        Logger.error("Token:", token);
    }

    public final void showNotification(String title, String body, String notificationID, String companyId,
        String notificationKey, String metaData) throws JSONException {

        // Payload handed to the dashboard when the notification is opened.
        JSONObject notificationPayload= new JSONObject();
        // org.json drops a key whose value is null, so absent fields are left out of the payload
        // rather than stored as null.
        notificationPayload.put("id", notificationID);
        notificationPayload.put("company_id", companyId);
        notificationPayload.put("notification_key", notificationKey);
        notificationPayload.put("metadata", metaData);
        String notificationPayloadStr = notificationPayload.toString();

        Intent targetIntent;

        if ("field_sales_survey".equals(notificationKey)) {

            Logger.error("metadeta", notificationID + ":" + metaData);

            // Parsed before any counter or notification work, so a non-numeric id stops everything
            // here.
            Integer notificationId = Integer.parseInt(notificationID);

            // Target the SalesVisitSurveyActivity class...
            targetIntent = new Intent(this, SalesVisitSurveyActivity.class);

            // If the notification is a field sales survey, include the necessary extra data.
            targetIntent.putExtra("metadata", metaData);
            targetIntent.putExtra("notification_id", notificationId);
            targetIntent.putExtra("company_id", companyId);
        } else {
            // Otherwise, open the dashboard with the notification payload.
            targetIntent = new Intent(this, DashboardActivity.class);

            targetIntent.putExtra("notificationPayload", notificationPayloadStr);
        }

        // A fresh action keeps each intent distinct. PendingIntent matching ignores extras, so
        // with request code 0 a matching intent would otherwise open with an earlier
        // notification's extras.
        targetIntent.setAction(Long.toString(System.currentTimeMillis()));
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, targetIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "ParkStreet_Notification");

        notificationBuilder.r.icon = R.mipmap.ic_launcher_notification;
        notificationBuilder.n = ContextCompat.getColor(this, R.color.colorPrimary);
        notificationBuilder.e(title);
        notificationBuilder.d(body);
        notificationBuilder.c(true);
        notificationBuilder.f = pendingIntent;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8.0. This id must match the builder's
        // "ParkStreet_Notification". Creating an existing channel again does not reset the user's
        // settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelDescription = "Channel human readable title";
            NotificationChannel channel = new NotificationChannel("ParkStreet_Notification", channelDescription, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Bump the counter of the company this notification belongs to
        AndroidApplication application= (AndroidApplication) getApplicationContext();

        PreferencesCleaner preference = application.prefs;

        List<ProductDataResponse.ProductDetails> currentStatusProduct = application.foregroundStatusList.getItems();

        // Only the first product whose code equals companyId is incremented. A null or empty
        // companyId matches nothing.
        if(currentStatusProduct != null && !currentStatusProduct.isEmpty()){
            for(ProductDataResponse.ProductDetails item : currentStatusProduct){
                if(!TextUtils.isEmpty(item.code) && !TextUtils.isEmpty(companyId) && item.code.equals(companyId)){
                    item.order++;
                    break;
                }
            }
        }

        // The id is stored as an int and compared as text: 42 becomes "42". An unset preference
        // reads "0", and "042" would not match.
        String currentCompanySelectedId = String.valueOf(preference.preferences.getInt("selectedCompanyId", 0));
        boolean isForAllProducts = preference.preferences.getBoolean("isForAllClient", false);
        boolean canUpdateNotificationcount = false;

        // Count the notification when all clients are shown or it belongs to the selected company.
        if(isForAllProducts)
            canUpdateNotificationcount = true;
        else if(currentCompanySelectedId.equals(companyId))
            canUpdateNotificationcount = true;

        if(canUpdateNotificationcount) {
            int notificationCount = preference.preferences.getInt("notificationCount", 0) + 1;
            IntPreferenceWriter.writeInt(preference.preferences,"notificationCount", notificationCount);
        }

        application.statusMessage.post(notificationPayloadStr);

        // Without an id, every notification uses 0 and replaces the previous one. Distinct ids
        // stack.
        int notificationId = 0;
        if (!TextUtils.isEmpty(notificationID)) {
            notificationId = Integer.parseInt(notificationID);
        }

        notificationManager.notify(notificationId, notificationBuilder.a());
    }
}
