/*
 * Receives Firebase push messages, checks each message's data "type" against on/off switches
 * stored in the "spotpeche" shared preferences, then posts a system notification or lets
 * MainActivity show a score award inside the app. The title and body come from the notification
 * payload if there is one, otherwise from the data keys "title" and "body", otherwise from fixed
 * defaults. Tapping the notification opens MainActivity with every data entry copied as an extra,
 * plus "notification_type".
 */
package fr.dorvozo.spotpeche;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/** Affiche les notifications Firebase reçues par l'application. */
public final class SpotPecheMessagingService extends FirebaseMessagingService {
    /**
     * The same id is used to create the channel and to build the notification on Android 8 and
     * later, so both uses must stay equal.
     */
    private static final String CHANNEL_ID = "spotpeche_alerts";
    /**
     * Master switch: when it is false, canShowNotification returns false before any per-category
     * key is read.
     */
    private static final String PREF_NOTIFICATIONS_ENABLED = "notifications_enabled";
    /**
     * Each category key is read with a default of true, so a category is shown until its switch is
     * stored as false.
     */
    private static final String PREF_FISHER_REGISTRATION_NOTIFICATIONS_ENABLED = "fisher_registration_notifications_enabled";
    private static final String PREF_CONTEST_REGISTRATION_NOTIFICATIONS_ENABLED = "contest_registration_notifications_enabled";
    private static final String PREF_NEW_CONTEST_NOTIFICATIONS_ENABLED = "new_contest_notifications_enabled";
    private static final String PREF_ASSOCIATION_SHARED_CONTENT_NOTIFICATIONS_ENABLED = "association_shared_content_notifications_enabled";
    private static final String PREF_AWARD_NOTIFICATIONS_ENABLED = "award_notifications_enabled";
    private static final String PREF_ASSOCIATION_NOTIFICATIONS_ENABLED = "association_notifications_enabled";
    private static final String PREF_FISHER_ASSOCIATION_REQUEST_NOTIFICATIONS_ENABLED = "fisher_association_request_notifications_enabled";
    private static final String PREF_UPDATE_NOTIFICATIONS_ENABLED = "update_notifications_enabled";

    @Override
    public void onMessageReceived(final RemoteMessage message) {
        final String type = message.getData().get("type");
        // A missing type is mapped to "" only for the filter, because a switch on a null String
        // throws; showNotification still receives the original null.
        if (!canShowNotification(type == null ? "" : type)) return;
        RemoteMessage.Notification notification = message.getNotification();
        String title = "SpotPeche";
        String body = "Nouvelle notification";
        // A notification block wins outright: if its title is null the default "SpotPeche" stays,
        // even when the data map carries its own "title".
        if (notification != null) {
            if (notification.getTitle() != null) title = notification.getTitle();
            if (notification.getBody() != null) body = notification.getBody();
        } else if (!message.getData().isEmpty()) {
            String dataTitle = message.getData().get("title");
            String dataBody = message.getData().get("body");
            if (dataTitle != null) title = dataTitle;
            if (dataBody != null) body = dataBody;
        }

        // Palier de récompense : si l'app l'affiche elle-même, pas de notification système.
        if ("score_award".equals(type)) {
            String celebration = message.getData().get("celebration");
            if (!"participation".equals(celebration)) {
                boolean displayedInApp = MainActivity.showScoreAwardInApp(
                        message.getData().get("fromTier"),
                        message.getData().get("tier"),
                        message.getData().get("tierLabel"),
                        message.getData().get("achievementName"),
                        celebration
                );
                if (displayedInApp) return;
            }
        }
        showNotification(title, body, type, message);
    }

    private boolean canShowNotification(String type) {
        SharedPreferences preferences = getSharedPreferences("spotpeche", MODE_PRIVATE);
        if (!preferences.getBoolean(PREF_NOTIFICATIONS_ENABLED, true)) return false;
        // Several server types share one switch, for example "trophy", "award",
        // "result_participation_award" and "score_award" all use the award key. Unknown types,
        // including "", are allowed whenever the master switch is on.
        switch (type) {
            case "fisher_registration":
                return preferences.getBoolean(PREF_FISHER_REGISTRATION_NOTIFICATIONS_ENABLED, true);
            case "contest_registration":
            case "contest_association_entry":
                return preferences.getBoolean(PREF_CONTEST_REGISTRATION_NOTIFICATIONS_ENABLED, true);
            case "new_contest":
                return preferences.getBoolean(PREF_NEW_CONTEST_NOTIFICATIONS_ENABLED, true);
            case "association_shared_content":
            case "association_event":
            case "association_photo":
            case "association_journal":
                return preferences.getBoolean(PREF_ASSOCIATION_SHARED_CONTENT_NOTIFICATIONS_ENABLED, true);
            case "association_registration":
            case "new_association":
                return preferences.getBoolean(PREF_ASSOCIATION_NOTIFICATIONS_ENABLED, true);
            case "fisher_association_request":
                return preferences.getBoolean(PREF_FISHER_ASSOCIATION_REQUEST_NOTIFICATIONS_ENABLED, true);
            case "trophy":
            case "award":
            case "result_participation_award":
            case "score_award":
                return preferences.getBoolean(PREF_AWARD_NOTIFICATIONS_ENABLED, true);
            case "update":
            case "app_update":
            case "app_update_test":
                return preferences.getBoolean(PREF_UPDATE_NOTIFICATIONS_ENABLED, true);
            default:
                return true;
        }
    }

    private void showNotification(
        final String title,
        final String body,
        final String type,
        final RemoteMessage message
    ) {
        final NotificationManager manager =
            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Without a NotificationManager the message is dropped silently.
        if (manager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs for every message; creating a channel that already exists does not reset
            // an importance the user has changed.
            manager.createNotificationChannel(
                new NotificationChannel(
                    CHANNEL_ID,
                    "SpotPeche",
                    NotificationManager.IMPORTANCE_HIGH
                )
            );
        }
        final Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an instance of MainActivity already at the top receives
        // the intent in onNewIntent instead of a new instance being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        for (final Map.Entry<String, String> entry : message.getData().entrySet()) {
            // A data key named "notification_type" is overwritten below whenever type is non-null.
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        if (type != null) {
            intent.putExtra("notification_type", type);
        }

        // Le `requestCode` doit être distinct par notification sinon Android
        // réutilise le même PendingIntent.
        final String requestKey = (type == null ? "default" : type) + ':' + message.getData().toString() + ':'
                + (message.getMessageId() == null ? System.currentTimeMillis() : message.getMessageId());
        // The request code is the hash of the type, the data map and the message id, or the
        // current time when there is no id. Two keys with the same hash share one PendingIntent,
        // and FLAG_UPDATE_CURRENT then replaces the older extras with the newer ones.
        final PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                requestKey.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        final Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, CHANNEL_ID)
                : new Notification.Builder(this);
        // Only participation awards get the cup icon and a tier color; every other type keeps the
        // default icon and color.
        final boolean isParticipationAward = "result_participation_award".equals(type);
        builder.setSmallIcon(isParticipationAward ? R.drawable.ic_notification_cup : R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        if (isParticipationAward) {
            builder.setColor(notificationTierColor(message.getData().get("tier")));
        }
        final Notification notification = builder.build();
        // The id is the current millisecond time cast to int, so each message normally gets its
        // own slot. Two notifications posted in the same millisecond replace each other.
        manager.notify((int) System.currentTimeMillis(), notification);
    }

    /**
     * Couleur de la notification selon le palier ; couleur par défaut pour les autres valeurs.
     */
    private int notificationTierColor(String tier) {
        // The comparisons are case-sensitive, so "Gold" or a null tier gets the final color,
        // rgb(190, 112, 55).
        if ("silver".equals(tier)) return Color.rgb(205, 218, 226);
        if ("gold".equals(tier)) return Color.rgb(245, 190, 45);
        if ("platinum".equals(tier)) return Color.rgb(115, 235, 245);
        if ("transmission".equals(tier)) return Color.rgb(100, 210, 135);
        return Color.rgb(190, 112, 55);
    }
}
