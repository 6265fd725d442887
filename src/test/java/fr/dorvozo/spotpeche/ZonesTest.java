/*
 * Seeds a zone and a fishery through the activity's request call, edits each from the "Zones"
 * list, and then adds a fishery. It also creates a zone whose picture choice must land in
 * "zoneImage" and checks that an empty name sends nothing. Edits must replace the stored item in
 * place, keeping its id and any field the form does not show, such as "owner".
 */
package fr.dorvozo.spotpeche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

/** Zones and fisheries, new zone. */
public class ZonesTest extends AppTest {
    private void save(AlertDialog form) {
        // Callers pass a freshly fetched dialog(), since each click opens a new one.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void zonesAndFisheriesAreEditedInPlaceAndFisheriesAdded() throws Exception {
        // The edit never sets "owner", yet it must survive the save.
        activity.request("POST", "zones", new JSONObject().put("zoneName", "Pointe").put("owner", "AAPPMA"));
        activity.request("POST", "fisheries", new JSONObject().put("zoneName", "Moulin"));
        click("Zones");
        // List rows are labelled "Zone : " and "Pisciculture : " plus the name.
        waitFor(() -> hasText(screen(), "Pisciculture : Moulin"));

        click("Zone : Pointe");
        // A null keeps the name; the second field takes the coordinates.
        type(content(dialog()), null, "46.2,6.1");
        // The second checkbox is expected to set "recommendedReel".
        find(content(dialog()), CheckBox.class).get(1).setChecked(true);
        save(dialog());
        waitFor(() -> server.items("zones").optJSONObject(0).has("locationCoordinates"));
        JSONObject zone = server.items("zones").getJSONObject(0);
        assertEquals("1", zone.getString("id"));
        assertEquals("46.2,6.1", zone.getString("locationCoordinates"));
        assertTrue(zone.getBoolean("recommendedReel"));
        assertEquals("AAPPMA", zone.getString("owner"));

        click("Pisciculture : Moulin");
        assertEquals("Moulin", find(content(dialog()), EditText.class).get(0).getText().toString());
        type(content(dialog()), null, null, "Truite");
        save(dialog());
        waitFor(() -> server.items("fisheries").optJSONObject(0).optString("targetedFish").equals("Truite"));
        // Editing the fishery must leave the zones collection at its single item.
        assertEquals(1, server.items("zones").length());

        click("Nouvelle pisciculture");
        type(content(dialog()), "Les Viviers");
        save(dialog());
        // The new fishery is stored after the seeded one, as the second item.
        assertEquals("Les Viviers", held("fisheries", 2).getJSONObject(1).getString("zoneName"));
    }

    @Test
    public void newZonePostsItsPictureInTheImageSlot() throws Exception {
        click("Nouvelle zone");
        AlertDialog form = dialog();
        // "Herbiers" is the 8th text and lands in "fishingDescription". Because type returns the
        // fields, the last one is set directly, whatever the form's length.
        List<EditText> fields = type(content(form), "Roselière", "46.2,6.1", "Brochet", null, null, null, null, "Herbiers");
        fields.get(fields.size() - 1).setText("Barque interdite");
        // Item 1 of the first spinner is expected to store "zoneImage" as "fish_whitefish".
        find(content(form), Spinner.class).get(0).setSelection(1);
        // The fourth checkbox is expected to set "parking".
        find(content(form), CheckBox.class).get(3).setChecked(true);
        save(form);

        waitForToast("Zone enregistrée");
        JSONObject zone = held("zones", 1).getJSONObject(0);
        assertEquals("Roselière", zone.getString("zoneName"));
        assertEquals("Brochet", zone.getString("targetedFish"));
        assertEquals("fish_whitefish", zone.getString("zoneImage"));
        assertEquals("Herbiers", zone.getString("fishingDescription"));
        assertEquals("Barque interdite", zone.getString("remarks"));
        assertTrue(zone.getBoolean("parking"));
    }

    @Test
    public void emptyZoneNameSendsNothing() {
        click("Nouvelle zone");
        AlertDialog form = dialog();
        // An empty name must leave the dialog open with an error and store nothing.
        type(content(form), "", "46.2,6.1");
        save(form);
        assertNotNull(find(content(form), EditText.class).get(0).getError());
        assertTrue(form.isShowing());
        assertEquals(0, server.items("zones").length());
    }
}
