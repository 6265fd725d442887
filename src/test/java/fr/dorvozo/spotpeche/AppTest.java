/*
 * Abstract Robolectric base for app tests. Before each test it starts an ApiServer, writes the
 * server's address into the app's shared preferences, and builds and sets up MainActivity; after
 * each test it tears both down in reverse order. Its helpers find widgets by type in a view tree,
 * click buttons by label and type into text fields in tree order. Other helpers poll through the
 * UI looper until a condition, a toast text or a server collection size holds.
 */
package fr.dorvozo.spotpeche;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the backend's stand-in, points api_url at it and starts MainActivity as the app does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    ApiServer server;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void startApp() throws Exception {
        // The URL below takes its port from server.port() after construction, not from this
        // constructor argument.
        server = new ApiServer(0);
        // The URL ends with a slash. It is stored before buildActivity, so it is already in the
        // preferences from the activity's first lifecycle call.
        setApiUrl("http://localhost:" + server.port() + "/");
        // setup() takes the activity through create, start, postCreate, resume and visible, so
        // views and dialogs are live when a test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopApp() {
        // The activity is taken down before the server stops, the reverse of startup order.
        controller.pause().stop().destroy();
        server.stop();
    }

    static void setApiUrl(String url) {
        // commit() writes synchronously, unlike apply(), so the value is in place before startApp
        // goes on to build the activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("spotpeche", Context.MODE_PRIVATE).edit()
                .putString("api_url", url).commit();
    }

    /**
     * Walks the tree depth-first, listing a parent before its children and the children in index
     * order. type() relies on this order for field positions.
     */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    View screen() {
        return activity.getWindow().getDecorView();
    }

    /**
     * Returns the most recently shown dialog cast to AlertDialog, so the cast fails if the latest
     * dialog is some other Dialog type.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static View content(AlertDialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** Clicks the button of that text on the screen. */
    void click(String text) {
        click(screen(), text);
    }

    /**
     * Compares the whole label with contentEquals, not a substring, and clicks only the first
     * match in tree order. If nothing matches, it throws AssertionError.
     */
    static void click(View root, String text) {
        for (Button button : find(root, Button.class)) {
            if (text.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Types the texts into the text fields under root, in their order; a null leaves a field as it is. */
    static List<EditText> type(View root, String... texts) {
        // Example: type(root, "a", null, "c") sets fields 0 and 2 and leaves field 1 alone.
        // Passing more texts than there are fields throws IndexOutOfBoundsException from get.
        List<EditText> fields = find(root, EditText.class);
        for (int i = 0; i < texts.length; i++) if (texts[i] != null) fields.get(i).setText(texts[i]);
        return fields;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 rounds, running queued and delayed UI tasks and then sleeping 10 ms each
        // round, about five seconds plus task time. The final assertTrue fails the test if the
        // condition still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    static void waitForToast(String text) throws InterruptedException {
        // Uses equals, so only the latest toast counts, and it must match exactly. An earlier
        // matching toast that has since been replaced does not satisfy the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** What the stand-in holds in the collection, once it holds count items. */
    JSONArray held(String collection, int count) throws InterruptedException {
        // Waits for exactly count items, not at least count, then reads the collection again for
        // the return value.
        waitFor(() -> server.items(collection).length() == count);
        return server.items(collection);
    }

    static boolean hasText(View root, String text) {
        // Matches substrings on every TextView, which includes EditText and Button since both
        // extend TextView.
        for (TextView view : find(root, TextView.class)) if (view.getText().toString().contains(text)) return true;
        return false;
    }
}
