/*
 * Calls SpotPecheMessagingService directly with RemoteMessages built from string pairs and reads
 * the outcome from Robolectric's shadow NotificationManager, from dialogs and from toasts. A push
 * must become a notification whose intent reopens MainActivity with the message's data. A score
 * award must show as a dialog while the activity is resumed and as a notification otherwise. The
 * settings screen must mute types lastingly, and failed API calls must reach the user as "Erreur :
 * " toasts.
 */
package fr.dorvozo.spotpeche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.List;

/** Push messages, awards in the app, notification settings, and the API's error path. */
public class MessagingTest extends AppTest {
    /**
     * JUnit 4 builds a new test instance per test, so each test gets a fresh service.
     */
    private final SpotPecheMessagingService service = Robolectric.setupService(SpotPecheMessagingService.class);

    private static RemoteMessage message(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Arguments are read in key, value pairs; message() with none gives an empty message, used
        // to check a message without "type".
        for (int i = 0; i < keysAndValues.length; i += 2) bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        return new RemoteMessage(bundle);
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // All notifications posted so far through the application's NotificationManager.
        return shadowOf(manager).getAllNotifications();
    }

    /** The dialog's own picture: the last image in it, after the title's icon. */
    private static ImageView awardImage(AlertDialog dialog) {
        List<ImageView> images = find(content(dialog), ImageView.class);
        // Relies on the award picture being the last ImageView in the dialog.
        return images.get(images.size() - 1);
    }

    /** Each notification's id is the time in milliseconds: let the clock move between messages. */
    private static void nextMillisecond() throws InterruptedException {
        // Moves both Robolectric's clock and real time. Two messages in the same millisecond would
        // share an id, and the second notification would replace the first, leaving the count
        // unchanged.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2));
        Thread.sleep(2);
    }

    @Test
    public void pushMessagePostsItsNotificationThatOpensTheApp() throws Exception {
        // "type" and "contest" are expected back on the opening intent as "notification_type" and
        // "contest".
        service.onMessageReceived(message("type", "new_contest", "title", "Concours", "body", "Samedi au lac", "contest", "7"));
        assertEquals(1, notifications().size());
        Notification contest = notifications().get(0);
        assertEquals("Concours", contest.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Samedi au lac", contest.extras.getString(Notification.EXTRA_TEXT));
        // The shadow unwraps the Intent held by the notification's PendingIntent.
        Intent opens = shadowOf(contest.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("7", opens.getStringExtra("contest"));
        assertEquals("new_contest", opens.getStringExtra("notification_type"));

        nextMillisecond();
        // The gcm.n.* keys give the message a notification part. Its title is expected to win over
        // the data "title", and with no body the text falls back to "Nouvelle notification".
        service.onMessageReceived(message("type", "update", "gcm.n.e", "1", "gcm.n.title", "Mise à jour", "title", "ignoré"));
        assertEquals(2, notifications().size());
        // The order of getAllNotifications is not relied on; the test takes whichever notification
        // is not the first one.
        Notification update = notifications().get(notifications().get(0) == contest ? 1 : 0);
        assertEquals("Mise à jour", update.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Nouvelle notification", update.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void scoreAwardShowsInTheResumedAppElseNotifies() throws Exception {
        // While the activity is resumed, no notification is posted and a dialog opens instead.
        service.onMessageReceived(message("type", "score_award", "fromTier", "bronze", "tier", "silver",
                "tierLabel", "Argent", "achievementName", "Dix carpes"));
        assertTrue(notifications().isEmpty());
        AlertDialog award = dialog();
        // A rise from "bronze" to "silver" is expected to show award_cup_realistic; "gold" to
        // "gold" later shows award_fish_realistic.
        assertEquals(R.drawable.award_cup_realistic,
                shadowOf(awardImage(award).getDrawable()).getCreatedFromResId());
        assertTrue(hasText(content(award), "Argent"));
        assertTrue(hasText(content(award), "Dix carpes"));

        // With "celebration" "participation", the award is expected to notify even though the app
        // is resumed.
        service.onMessageReceived(message("type", "score_award", "celebration", "participation", "tier", "silver"));
        assertEquals(1, notifications().size());

        // Once paused, an award must go to a notification; the clock moves first because a
        // notification was just posted.
        controller.pause();
        nextMillisecond();
        service.onMessageReceived(message("type", "score_award", "fromTier", "gold", "tier", "gold"));
        assertEquals(2, notifications().size());

        controller.resume();
        // An intent carrying the award extras, as a tapped notification would, is expected to
        // reopen the award dialog with its "tierLabel".
        controller.newIntent(new Intent().putExtra("fromTier", "gold").putExtra("tier", "gold").putExtra("tierLabel", "Or"));
        assertTrue(hasText(content(dialog()), "Or"));
        assertEquals(R.drawable.award_fish_realistic,
                shadowOf(awardImage(dialog()).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void notificationSettingsMuteTheirTypes() {
        click("Notifications");
        List<CheckBox> boxes = find(screen(), CheckBox.class);
        // The screen is expected to hold nine checkboxes. Unchecking the fourth mutes
        // "new_contest", while "fisher_registration" still notifies.
        assertEquals(9, boxes.size());
        boxes.get(3).setChecked(false);
        click("Enregistrer");

        service.onMessageReceived(message("type", "new_contest"));
        assertTrue(notifications().isEmpty());
        service.onMessageReceived(message("type", "fisher_registration"));
        assertEquals(1, notifications().size());

        // Leaving and reopening the screen must show the saved choice, so the setting outlives the
        // screen.
        activity.onBackPressed();
        click("Notifications");
        assertFalse(find(screen(), CheckBox.class).get(3).isChecked());
        find(screen(), CheckBox.class).get(0).setChecked(false);
        click("Enregistrer");
        // After the first box is unchecked, "fisher_registration" is muted too, and a message with
        // no type posts nothing, so the count stays at 1.
        service.onMessageReceived(message("type", "fisher_registration"));
        service.onMessageReceived(message());
        assertEquals(1, notifications().size());
    }

    @Test
    public void failedCallsReachTheUserAsErrors() throws Exception {
        // Under "/absent/", the server answers 404 for the POST. The toast is expected to carry
        // the status and the server's JSON body.
        setApiUrl("http://localhost:" + server.port() + "/absent/");
        click("Inscription pêcheur");
        type(screen(), "Le Goff");
        click("S'inscrire");
        waitForToast("Erreur : HTTP 404 {\"error\":\"POST \\/absent\\/fishers inconnu\"}");

        // Once the server is stopped, nothing listens on its port, so the retry fails while
        // connecting. The root URL makes sure the failure comes from the connection, not from the
        // path.
        server.stop();
        setApiUrl("http://localhost:" + server.port() + "/");
        click("S'inscrire");
        // Only the prefix is compared, because the exception message goes on after its class name.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Erreur : java.net.ConnectException"));
    }
}
