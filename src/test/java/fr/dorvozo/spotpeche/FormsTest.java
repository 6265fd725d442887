/*
 * Covers full-screen forms opened from home, read with screen() rather than a dialog's content.
 * Each test goes through submit, which fills the form and returns the object stored in the named
 * collection; a last test checks that a blank first field sends nothing. Values map to JSON keys
 * only by field order and spinner index. The text arrays, with their null gaps, therefore mirror
 * each form's layout.
 */
package fr.dorvozo.spotpeche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

/** Registrations, contests, association content and contest catches. */
public class FormsTest extends AppTest {
    /** Opens the form from home, types its fields, picks the given item of each spinner, clicks send. */
    private JSONObject submit(String home, String send, String collection, int[] choices, String... texts) throws Exception {
        click(home);
        // Texts fill the screen's EditTexts in order; a null leaves that field untouched.
        type(screen(), texts);
        List<Spinner> spinners = find(screen(), Spinner.class);
        // choices[i] is the item index for the i-th spinner. Spinners past choices.length keep
        // their default, and an empty array touches none.
        for (int i = 0; i < choices.length; i++) spinners.get(i).setSelection(choices[i]);
        click(send);
        // Asks held for one stored item in the collection and returns it for the test's
        // assertions.
        return held(collection, 1).getJSONObject(0);
    }

    @Test
    public void fisherRegistration() throws Exception {
        // There are no spinners here. The six texts fill the fields in order, and the last one
        // must land in "fishingCard".
        JSONObject fisher = submit("Inscription pêcheur", "S'inscrire", "fishers", new int[0],
                "Le Goff", "Yann", "yann@example.org", "0600000000", "Brest", "29-123");
        assertEquals("Le Goff", fisher.getString("lastName"));
        assertEquals("29-123", fisher.getString("fishingCard"));
        // The toast is checked only after the server already holds the fisher.
        waitForToast("Inscription envoyée");
    }

    @Test
    public void joinRequest() throws Exception {
        // The three nulls skip the fields between the second text and "message", which is the
        // sixth field.
        JSONObject request = submit("Demande d'adhésion", "Envoyer la demande", "association-requests", new int[0],
                "La Gaule brestoise", "Le Goff", null, null, null, "Bonjour");
        assertEquals("La Gaule brestoise", request.getString("association"));
        assertEquals("Bonjour", request.getString("message"));
    }

    @Test
    public void associationRegistration() throws Exception {
        // Item 1 of the only spinner is expected to give "kind" the value "Club".
        JSONObject association = submit("Inscription association", "Inscrire l'association", "associations", new int[]{1},
                "La Gaule brestoise", "M. Kerbrat");
        assertEquals("Club", association.getString("kind"));
        assertEquals("La Gaule brestoise", association.getString("name"));
        assertEquals("M. Kerbrat", association.getString("president"));
    }

    @Test
    public void newContest() throws Exception {
        // Items 3 and 1 of the first two spinners are expected to yield "Sandre" and "Par équipe".
        // Of the fifteen texts, the 7th, 8th and 15th must reach "rules", "maxParticipants" and
        // "description".
        JSONObject contest = submit("Nouveau concours", "Créer le concours", "contests", new int[]{3, 1},
                "Coupe du lac", "2027-05-01", null, null, null, null, "Règles", "40", null, null, null, null, null, null,
                "Finale");
        assertEquals("Coupe du lac", contest.getString("name"));
        assertEquals("Règles", contest.getString("rules"));
        assertEquals("Sandre", contest.getString("species"));
        assertEquals("Par équipe", contest.getString("format"));
        assertEquals("40", contest.getString("maxParticipants"));
        assertEquals("Finale", contest.getString("description"));
    }

    @Test
    public void associationContent() throws Exception {
        // Items 2 and 1 are expected to give "Journal" and "Public". "Apporter ses bottes" is the
        // 17th text and must land in "notes".
        JSONObject content = submit("Contenu d'association", "Publier", "association-content", new int[]{2, 1},
                "La Gaule brestoise", "Sortie de printemps", null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, "Apporter ses bottes");
        assertEquals("Journal", content.getString("kind"));
        assertEquals("Sortie de printemps", content.getString("title"));
        assertEquals("Public", content.getString("visibility"));
        assertEquals("Apporter ses bottes", content.getString("notes"));
    }

    @Test
    public void contestCatch() throws Exception {
        // "3,1" is the 4th text and "Photo prise" the 13th. "released" must be false because no
        // checkbox is touched.
        JSONObject caught = submit("Prise de concours", "Enregistrer la prise", "contest-catches", new int[]{1},
                "Coupe du lac", "Yann", null, "3,1", null, null, null, null, null, null, null, null, "Photo prise");
        assertEquals("Coupe du lac", caught.getString("contest"));
        assertEquals("Carpe", caught.getString("species"));
        assertEquals("3,1", caught.getString("weight"));
        assertEquals("Photo prise", caught.getString("notes"));
        assertFalse(caught.getBoolean("released"));
    }

    @Test
    public void emptyFirstFieldSendsNothing() {
        click("Inscription association");
        // Two spaces must count as an empty first field.
        type(screen(), "  ", "M. Kerbrat");
        click("Inscrire l'association");
        List<EditText> fields = find(screen(), EditText.class);
        assertNotNull(fields.get(0).getError());
        // Besides the error, the form is expected to move focus to the faulty field.
        assertTrue(fields.get(0).hasFocus());
        assertEquals(0, server.items("associations").length());
    }
}
