/*
 * Drives the catch screens through the shared AppTest helpers and checks what reaches the test
 * server. A new catch must carry every typed, selected and checked value. A catch opened from the
 * list must be rewritten in place under its own id, keeping fields the form never shows. A blank
 * surface must keep the dialog open and send nothing. Each test clicks a home label first and
 * fetches dialog() only after that click.
 */
package fr.dorvozo.spotpeche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

/** New catch and my catches. */
public class CatchesTest extends AppTest {
    @Test
    public void newCatchPostsEveryField() throws Exception {
        click("Nouvelle prise");
        AlertDialog form = dialog();
        // The texts fill the dialog's EditTexts in order. The assertions tie the first to
        // "surface", the second to "weight", the ninth ("3") to "scale3", and the last three to
        // "moon", "fishState" and "waterState", so reordering the form's fields breaks this test.
        type(content(form), "Lac du Der", "4,2 kg", "Bouillette", "72", "Miroir", "Ambre", "1", "2", "3", "4", "5", "12",
                "Montée", "3 m", "Pleine", "Vigoureux", "Claire");
        // Item 1 of the first spinner is expected to be saved as fish "Carpe", so this pins the
        // spinner's item order.
        find(content(form), Spinner.class).get(0).setSelection(1);
        // Checking the first box is what makes "catchAndRelease" true; the second test expects an
        // untouched box to send false, not to drop the key.
        find(content(form), CheckBox.class).get(0).setChecked(true);
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitForToast("Prise enregistrée");
        JSONObject saved = held("catches", 1).getJSONObject(0);
        assertEquals("Lac du Der", saved.getString("surface"));
        assertEquals("Carpe", saved.getString("fish"));
        assertEquals("4,2 kg", saved.getString("weight"));
        assertEquals("3", saved.getString("scale3"));
        assertEquals("Pleine", saved.getString("moon"));
        assertTrue(saved.getBoolean("catchAndRelease"));
        assertEquals("Vigoureux", saved.getString("fishState"));
        assertEquals("Claire", saved.getString("waterState"));
    }

    @Test
    public void myCatchesEditsAndAddsCatches() throws Exception {
        // The catch is seeded through the activity's request call, not the UI, with a "photo" that
        // the edit form has no field for; the id assertion later expects it stored as "1".
        activity.request("POST", "catches", new JSONObject().put("surface", "Étang Neuf").put("fish", "Tanche")
                .put("weight", "1").put("photo", "p.jpg"));
        click("Mes prises");
        // The row label joins surface, fish and weight with spaces, and the test waits for it
        // before clicking that exact text.
        waitFor(() -> hasText(screen(), "Étang Neuf Tanche 1"));
        click("Étang Neuf Tanche 1");
        AlertDialog form = dialog();
        // A null leaves the first field as loaded, so only the weight changes; field 0 and the
        // spinner must still show the stored surface and fish.
        List<EditText> fields = type(content(form), null, "1,5");
        assertEquals("Étang Neuf", fields.get(0).getText().toString());
        assertEquals("Tanche", find(content(form), Spinner.class).get(0).getSelectedItem());
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Saving is asynchronous. Polling the first stored item until its weight reads "1,5" shows
        // the edit replaced it in place, rather than adding a second item.
        waitFor(() -> server.items("catches").optJSONObject(0).optString("weight").equals("1,5"));
        JSONObject updated = server.items("catches").getJSONObject(0);
        assertEquals("1", updated.getString("id"));
        assertEquals("p.jpg", updated.getString("photo"));
        assertEquals("Tanche", updated.getString("fish"));

        // "Ajouter" opens a new dialog, so dialog() is called again instead of reusing the old
        // form.
        click("Ajouter");
        type(content(dialog()), "Canal", "2");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JSONArray catches = held("catches", 2);
        assertEquals("Canal", catches.getJSONObject(1).getString("surface"));
        assertFalse(catches.getJSONObject(1).getBoolean("catchAndRelease"));
    }

    @Test
    public void emptySurfaceSendsNothing() {
        click("Nouvelle prise");
        AlertDialog form = dialog();
        // A surface of a single space must count as empty.
        type(content(form), " ", "3");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The error sits on the first field, the dialog stays open and the collection stays empty.
        assertNotNull(find(content(form), EditText.class).get(0).getError());
        assertTrue(form.isShowing());
        assertEquals(0, server.items("catches").length());
    }
}
