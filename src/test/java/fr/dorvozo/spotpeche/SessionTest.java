/*
 * Starts a session through the "Partir pêcher" form and follows the session screen. The tests
 * cover the posted session and an update that sends the values captured when "Mettre à jour" was
 * clicked. They also cover the hotscore filter over seeded catches and a catch form prefilled from
 * its first match. A blank spot must send nothing.
 */
package fr.dorvozo.spotpeche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

/** Start fishing, session update, hotscore and add from hotscore. */
public class SessionTest extends AppTest {
    private void startFishing() throws Exception {
        // The same label is clicked twice: first on home to open the form, then as the form's send
        // button.
        click("Partir pêcher");
        type(screen(), "Lac Léman", "Lac", "Traîne", "Bateau");
        click("Partir pêcher");
        // The title becomes "Session : " plus the spot once the session opens; contentEquals
        // compares it as a CharSequence.
        waitFor(() -> "Session : Lac Léman".contentEquals(activity.getTitle()));
    }

    @Test
    public void startFishingPostsTheSessionAndOpensIt() throws Exception {
        startFishing();
        JSONObject session = held("sessions", 1).getJSONObject(0);
        assertEquals("Lac Léman", session.getString("spot"));
        assertEquals("Brochet", session.getString("fish"));
        assertEquals("Leurre", session.getString("bait"));
        assertEquals("Bateau", session.getString("modality"));
        assertFalse(session.getBoolean("image"));
        // The session screen's first field is expected to arrive prefilled with the spot.
        assertEquals("Lac Léman", find(screen(), EditText.class).get(0).getText().toString());
    }

    @Test
    public void sessionUpdatePutsTheValuesFrozenByItsButton() throws Exception {
        startFishing();
        // A null keeps the spot. The next three texts are expected to become weight "5" and bait
        // "Vif".
        List<EditText> fields = type(screen(), null, "5", "Vif", "80");
        click("Mettre à jour");
        AlertDialog confirm = dialog();
        assertTrue(hasText(content(confirm), "Poids : 5"));
        // The weight changes to "9" after the confirmation has opened, yet the update must still
        // send the "5" it showed.
        fields.get(1).setText("9");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitForToast("Session mise à jour");
        // The update is stored as a second item, with the spot as its id, beside the numbered
        // session created by the POST.
        JSONObject session = server.items("sessions").getJSONObject(1);
        assertEquals("Lac Léman", session.getString("id"));
        assertEquals("Lac Léman", session.getString("surface"));
        assertEquals("5", session.getString("weight"));
        assertEquals("Vif", session.getString("bait"));
        assertFalse(session.getBoolean("iceFishing"));
    }

    @Test
    public void hotscoreShowsMatchingCatchesAndAddsFromThem() throws Exception {
        // Of these six, only the first and fourth are expected to match. The others differ in
        // fish, water state or spot, or, for the fifth, only in bait and a weight of 1,5, under
        // the "2" typed in field 18.
        String[][] catches = {{"Lac Léman", "Brochet", "Claire", "Leurre", "4 kg"}, {"Lac Léman", "Perche", "Claire", "Leurre", "5"},
                {"Lac Léman", "Brochet", "Trouble", "Leurre", "5"}, {"Lac Léman", "Brochet", "Claire", "Shad", "2,5"},
                {"Lac Léman", "Brochet", "Claire", "Leurre", "1,5"}, {"Annecy", "Brochet", "Claire", "Leurre", "9"}};
        for (String[] c : catches) {
            activity.request("POST", "catches", new JSONObject().put("surface", c[0]).put("fish", c[1])
                    .put("waterState", c[2]).put("bait", c[3]).put("weight", c[4]).put("length", "90"));
        }
        startFishing();
        List<EditText> fields = find(screen(), EditText.class);
        fields.get(17).setText("shad");
        fields.get(18).setText("2");
        click("Hotscore");
        waitFor(() -> hasText(screen(), "2 prise(s) au hotscore"));
        // Each row reads fish, weight, length and bait.
        assertTrue(hasText(screen(), "Brochet 4 kg 90 Leurre"));
        assertTrue(hasText(screen(), "Brochet 2,5 90 Shad"));

        // With the weight cleared, "85" in field 19 and item 1 of the fifth spinner are expected
        // to prefill the length as "85 mm".
        fields.get(18).setText("");
        fields.get(19).setText("85");
        find(screen(), Spinner.class).get(4).setSelection(1);
        click("Ajouter");
        List<EditText> form = find(screen(), EditText.class);
        // The catch form is prefilled from the first match ("4 kg", bait "Leurre"), not from the
        // "Shad" one.
        assertEquals("Lac Léman", form.get(0).getText().toString());
        assertEquals("Brochet", form.get(1).getText().toString());
        assertEquals("4 kg", form.get(2).getText().toString());
        assertEquals("85 mm", form.get(18).getText().toString());
        click("Enregistrer");
        // Seven items: the six seeds plus the catch just added.
        JSONArray held = held("catches", 7);
        assertEquals("Leurre", held.getJSONObject(6).getString("bait"));
        assertEquals("85 mm", held.getJSONObject(6).getString("length"));
    }

    @Test
    public void emptySpotSendsNothing() {
        click("Partir pêcher");
        // Nothing is typed, so the second click sends a blank spot; the title must stay unchanged.
        click("Partir pêcher");
        assertNotNull(find(screen(), EditText.class).get(0).getError());
        assertEquals("Partir pêcher", activity.getTitle().toString());
        assertEquals(0, server.items("sessions").length());
    }
}
