/*
 * Builds every screen in code from field tables, collects the widgets' values into JSON, and calls
 * a REST API. A table row is a key and a label followed by nothing (a text field), CHECK (a
 * checkbox) or choice items (a spinner). form turns a table into widgets in the same order, and
 * put, fill and describe rely on that order to map widgets to keys. The static on...Click methods
 * build ApiWork jobs. runApi runs each job's request on a new thread and brings the answer back to
 * the UI thread as either a success callback or an error toast.
 */
package fr.dorvozo.spotpeche;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * L'application : l'accueil, les formulaires de chaque fonction et les appels à l'API. L'interface
 * est construite dans le code. Les écouteurs et les "works" du paquet appellent ses membres statiques.
 */
public final class MainActivity extends Activity {
    /** L'API de SpotPeche ; le réglage "api_url" des préférences "spotpeche" la remplace. */
    static final String API_URL = "http://localhost:8080/";

    /** Un appel à l'API, lancé hors du fil principal par runApi. */
    public interface ApiWork {
        /**
         * Must return a JSONObject, never null, because runApi calls answer.has on it. Any answer
         * containing an "error" key is treated as a failure.
         */
        JSONObject run();
    }

    /**
     * Spinner items. fill selects by exact string match against such lists, so a stored value
     * outside the list falls back to the first item.
     */
    static final String[] SPECIES = {"Brochet", "Carpe", "Perche", "Sandre", "Truite", "Corégone", "Black-bass", "Silure", "Gardon", "Tanche"};
    static final String[] WATERS = {"Claire", "Teintée", "Trouble", "Boueuse"};
    static final String[] BAITS = {"Leurre", "Mouche", "Ver", "Asticot", "Maïs", "Bouillette", "Vif", "Cuiller"};
    /**
     * The hotscore unit spinner shows these, and onWasAddClick appends the selected one to a
     * length typed in the hotscore.
     */
    static final String[] LENGTH_UNITS = {"cm", "mm"};
    /**
     * showNewZone shows each entry with the drawable at the same index in pictured, so both lists
     * must keep the same length and order. The chosen entry's text is what gets stored under
     * zoneImage.
     */
    static final String[] ZONE_PICTURES = {"fish_carp", "fish_whitefish", "fish_fischerie"};

    /** Marque un champ à cocher dans une liste de champs ; un champ de plus de trois cases est une liste déroulante. */
    static final String CHECK = "check";

    /**
     * SURFACE is the first row of every catch table, which makes it the field that formDialog and
     * onWasAddSaveClick require through filled.
     */
    static final String[] SURFACE = {"surface", "Surface (spot)"};
    /**
     * choice gives {"fish", "Poisson", "Brochet", ...} with twelve entries, so form makes a
     * spinner of the ten species.
     */
    static final String[] FISH = choice("fish", "Poisson", SPECIES);
    static final String[] WEIGHT = {"weight", "Poids"};
    static final String[] BAIT = {"bait", "Appât"};
    static final String[] LENGTH = {"length", "Taille"};
    static final String[] BLOODLINE = {"bloodline", "Souche"};
    static final String[] EYES_COLOR = {"eyesColor", "Couleur des yeux"};
    /**
     * Five text rows that join splices into catch tables, where they take five consecutive
     * positions: 7 to 11 in INSERT_CATCH and SESSION, 5 to 9 in WAS_ADD.
     */
    static final String[][] SCALES = {{"scale1", "Écailles 1"}, {"scale2", "Écailles 2"}, {"scale3", "Écailles 3"},
            {"scale4", "Écailles 4"}, {"scale5", "Écailles 5"}};
    static final String[] TEMPERATURE = {"temperature", "Température de l'eau"};
    static final String[] RISING_FALLS = {"risingFalls", "Montée / baisse"};
    static final String[] OPTIMAL_DEPTH = {"optimalDepth", "Profondeur optimale"};
    static final String[] MOON = {"moon", "Lune"};
    static final String[] WEATHER = {"weather", "Météo"};
    static final String[] FISH_STATE = {"fishState", "État du poisson"};
    static final String[] WATER_STATE = {"waterState", "État de l'eau"};
    /**
     * The CHECK marker makes this a checkbox, so put stores a boolean for catchAndRelease rather
     * than text.
     */
    static final String[] CATCH_AND_RELEASE = {"catchAndRelease", "Pêche et relâche", CHECK};
    static final String[] EMAIL = {"email", "E-mail"};
    static final String[] PHONE = {"phone", "Téléphone"};

    /** Les préférences que lit SpotPecheMessagingService, dans l'ordre de ses constantes. */
    static final String[][] NOTIFICATIONS = {
            {"notifications_enabled", "Toutes les notifications", CHECK},
            {"fisher_registration_notifications_enabled", "Inscriptions de pêcheurs", CHECK},
            {"contest_registration_notifications_enabled", "Inscriptions aux concours", CHECK},
            {"new_contest_notifications_enabled", "Nouveaux concours", CHECK},
            {"association_shared_content_notifications_enabled", "Contenus des associations", CHECK},
            {"award_notifications_enabled", "Récompenses", CHECK},
            {"association_notifications_enabled", "Associations", CHECK},
            {"fisher_association_request_notifications_enabled", "Demandes d'adhésion", CHECK},
            {"update_notifications_enabled", "Mises à jour", CHECK}};
    /**
     * Nineteen rows: surface at 0, the fish spinner at 1, text fields up to 15, the
     * catch-and-release checkbox at 16, then fish state and water state. showInsertDialog casts
     * the widgets by these indexes.
     */
    static final String[][] INSERT_CATCH = join(new String[][]{SURFACE, FISH, WEIGHT, BAIT, LENGTH, BLOODLINE, EYES_COLOR},
            SCALES, new String[][]{TEMPERATURE, RISING_FALLS, OPTIMAL_DEPTH, MOON, CATCH_AND_RELEASE, FISH_STATE, WATER_STATE});
    /**
     * Fourteen rows without scales: the fish row is a spinner and the last row a checkbox,
     * matching the casts in showMyCatchDialog. There is no "id" row, so put leaves a record's id
     * untouched for the PUT path.
     */
    static final String[][] MY_CATCH = {SURFACE, FISH, WEIGHT, BAIT, LENGTH, BLOODLINE, EYES_COLOR, TEMPERATURE,
            RISING_FALLS, OPTIMAL_DEPTH, MOON, WEATHER, WATER_STATE, CATCH_AND_RELEASE};
    /**
     * Uses a plain {"fish", "Poisson"} row, so the fish is a text field that fill can prefill with
     * any name. Bait and length come last, at 17 and 18, with the checkbox at 19.
     */
    static final String[][] WAS_ADD = join(new String[][]{SURFACE, {"fish", "Poisson"}, WEIGHT, BLOODLINE, EYES_COLOR},
            SCALES, new String[][]{TEMPERATURE, RISING_FALLS, OPTIMAL_DEPTH, MOON, WEATHER, FISH_STATE, WATER_STATE,
                    BAIT, LENGTH, CATCH_AND_RELEASE});
    /**
     * Fish and bait are spinners at 0 and 1, spot is the text field onStartFishingClick requires,
     * and image is a checkbox. The session screen later shows the spot as its surface.
     */
    static final String[][] START = {FISH, choice("bait", "Appât", BAITS), {"spot", "Spot"}, {"waterType", "Type d'eau"},
            {"fishingType", "Type de pêche"}, {"modality", "Modalité"}, {"image", "Avec photo", CHECK}};
    /**
     * Twenty-one rows: surface at 0, the fish spinner at 1, text fields up to 14, three checkboxes
     * from 15 to 17, then moon, weather and fish state. showSession casts value(v[i]) to String or
     * Boolean by exactly these positions.
     */
    static final String[][] SESSION = join(new String[][]{SURFACE, FISH, WEIGHT, BAIT, LENGTH, BLOODLINE, EYES_COLOR}, SCALES,
            new String[][]{TEMPERATURE, {"rising", "Montée"}, {"depth", "Profondeur"}, {"stepByStep", "Pas à pas",
                    CHECK}, {"iceFishing", "Pêche sous la glace", CHECK}, CATCH_AND_RELEASE, MOON, WEATHER,
                    FISH_STATE});
    /**
     * Indexes 0 to 2 are spinners read by runNextHotscore, 3 is the free bait text and 4 the
     * minimal weight. 5 and 6 are the length unit and length, which showSession keeps in fields
     * for onWasAddClick.
     */
    static final String[][] HOTSCORE = {FISH, choice("waterState", "Eau", WATERS), choice("bait", "Appât", BAITS),
            {"otherBait", "Autre appât"}, {"weight", "Poids minimal"}, choice("lengthUnit", "Unité de taille", LENGTH_UNITS),
            LENGTH};
    /**
     * Twenty-seven rows shared by zones and fisheries. Checkboxes sit at 16, 19 and 20, and
     * showDataDialog and showNewZone cast by those indexes.
     */
    static final String[][] DATA = {{"zoneName", "Nom de la zone"}, {"locationCoordinates", "Coordonnées"},
            {"targetedFish", "Poissons visés"}, WEIGHT, {"lengthCm", "Taille (cm)"}, {"attention", "Attention"},
            {"spotDescription", "Description du spot"}, {"zoneImage", "Image de la zone"},
            {"fishingDescription", "Description de la pêche"}, {"minimalPermit", "Permis minimal"},
            {"description1", "Description 1"}, {"description2", "Description 2"}, {"depth", "Profondeur"},
            {"waterType", "Type d'eau"}, {"season", "Saison"}, {"access", "Accès"},
            {"showRecommendedBaits", "Appâts conseillés", CHECK}, {"recommendedBaits", "Appâts"},
            {"description3", "Description 3"}, {"recommendedReel", "Moulinet conseillé", CHECK},
            {"recommendedReport", "Compte rendu conseillé", CHECK}, {"moonAndTemp", "Lune et température"},
            {"pressure", "Pression"}, {"windDirection", "Direction du vent"}, {"windPower", "Force du vent"},
            {"openWater", "Eau libre"}, {"info", "Informations"}};
    /**
     * Appended after the DATA rows in both ZONE and ZONE_FORM. Parking, fourth of the five, is the
     * only checkbox.
     */
    static final String[][] ZONE_EXTRAS = {{"regulation", "Réglementation"}, {"contact", "Contact"},
            {"schedule", "Horaires"}, {"parking", "Parking", CHECK}, {"remarks", "Remarques"}};
    /** Les champs de NewZoneWork : ceux de DATA, l'image au rang 8, puis ZONE_EXTRAS. */
    static final String[][] ZONE = join(DATA, ZONE_EXTRAS);
    /** Les champs de NewZoneDialogListener : l'image d'abord, puis les autres dans l'ordre de ZONE. */
    static final String[][] ZONE_FORM = join(new String[][]{choice("zoneImage", "Image de la zone", ZONE_PICTURES)},
            Arrays.copyOfRange(DATA, 0, 7), Arrays.copyOfRange(DATA, 8, DATA.length), ZONE_EXTRAS);
    /**
     * send checks the first text field, so the last name is the required one.
     */
    static final String[][] FISHER = {{"lastName", "Nom"}, {"firstName", "Prénom"}, EMAIL, PHONE, {"city", "Commune"},
            {"fishingCard", "N° de carte de pêche"}};
    static final String[][] JOIN_REQUEST = {{"association", "Association"}, {"lastName", "Nom"}, {"firstName", "Prénom"},
            EMAIL, PHONE, {"message", "Message"}};
    /**
     * The kind spinner comes first. filled skips widgets that are not EditText, so send requires
     * the name field instead.
     */
    static final String[][] ASSOCIATION = {choice("kind", "Type", "AAPPMA", "Club", "Fédération"),
            {"name", "Nom de l'association"}, {"president", "Président"}, EMAIL, PHONE, {"city", "Commune"},
            {"description", "Présentation"}};
    /**
     * Species and format are spinners at 7 and 8. Every other row is text, so maxParticipants and
     * entryFee are sent as strings.
     */
    static final String[][] CONTEST = {{"name", "Nom du concours"}, {"date", "Date"}, {"place", "Lieu"},
            {"startTime", "Heure de début"}, {"endTime", "Heure de fin"}, {"organizer", "Organisateur"},
            {"rules", "Règlement"}, choice("species", "Espèce", SPECIES), choice("format", "Formule", "Individuel", "Par équipe"),
            {"maxParticipants", "Participants maximum"}, {"entryFee", "Droit d'inscription"}, {"prizes", "Lots"},
            {"minimalLength", "Taille minimale"}, {"scoring", "Barème"}, {"contact", "Contact"}, EMAIL,
            {"description", "Description"}};
    /**
     * Spinners sit at 0 (kind) and 15 (visibility). The required field is association at 1, which
     * onAssociationContentClick checks.
     */
    static final String[][] CONTENT = {choice("kind", "Type", "Événement", "Photo", "Journal"),
            {"association", "Association"}, {"title", "Titre"}, {"date", "Date"}, {"place", "Lieu"},
            {"author", "Auteur"}, {"summary", "Résumé"}, {"text", "Texte"}, {"photoUrl", "Lien de la photo"},
            {"caption", "Légende"}, {"startTime", "Heure de début"}, {"endTime", "Heure de fin"}, {"contact", "Contact"},
            EMAIL, {"tags", "Mots-clés"}, choice("visibility", "Visible par", "Membres", "Public"), {"link", "Lien"},
            {"price", "Tarif"}, {"notes", "Remarques"}};
    /**
     * Reuses the shared WEIGHT, LENGTH, BAIT, WEATHER and TEMPERATURE rows, so those JSON keys
     * match the catch tables. The released checkbox is last, at 14.
     */
    static final String[][] CONTEST_CATCH = {{"contest", "Concours"}, choice("species", "Espèce", SPECIES),
            {"fisher", "Pêcheur"}, {"team", "Équipe"}, WEIGHT, LENGTH, BAIT, {"time", "Heure"}, {"post", "Poste"},
            {"technique", "Technique"}, {"referee", "Commissaire"}, WEATHER, TEMPERATURE, {"notes", "Remarques"},
            {"released", "Relâché", CHECK}};

    /**
     * The activity currently in the foreground, or null between onPause and the next onResume. It
     * is volatile so that a read from any thread sees the latest assignment.
     */
    private static volatile MainActivity resumed;
    /**
     * True only while the home screen is shown. screen clears it and showHome sets it again, and
     * onBackPressed uses it to choose between leaving and going home.
     */
    private boolean home;
    /** La liste de tailles et le champ de taille du hotscore de la session affichée. */
    private Spinner hotscoreLengthUnit;
    private EditText hotscoreLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Home is shown first, and an award carried by the launching intent then opens as a dialog
        // over it.
        showHome();
        // From Android 13 (TIRAMISU), posting notifications needs a runtime grant, so only those
        // versions ask for it. Request code 1 identifies this request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }
        showAwardExtras(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent from now on, instead of the one that
        // first created the activity.
        setIntent(intent);
        showAwardExtras(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Published so that showScoreAwardInApp can reach the visible instance.
        resumed = this;
    }

    @Override
    protected void onPause() {
        // Cleared only if no other instance has replaced it, so an old instance pausing after a
        // new one resumed does not erase the new reference.
        if (resumed == this) resumed = null;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only from home. On any other screen it rebuilds home instead.
        if (home) super.onBackPressed();
        else showHome();
    }

    SharedPreferences preferences() {
        // All app settings live in the private "spotpeche" file: the api_url override and the
        // notification switches.
        return getSharedPreferences("spotpeche", MODE_PRIVATE);
    }

    // ---- API ----

    /** Envoie la requête et rend la réponse, ou {"error": ...} quand l'appel échoue ou que le statut n'est pas 2xx. */
    JSONObject request(String method, String path, JSONObject body) {
        try {
            // path is appended to the base address as-is, so the base must end with a slash (the
            // default does) and path must not start with one. An api_url setting without a scheme
            // fails here with a MalformedURLException, an IOException.
            HttpURLConnection connection = (HttpURLConnection) new URL(preferences().getString("api_url", API_URL) + path).openConnection();
            connection.setRequestMethod(method);
            // Ten-second limits on connecting and on each read keep the worker thread from
            // hanging. A timeout surfaces as an IOException and so becomes an error object.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (body != null) {
                // Output is enabled only when there is a body. GET calls pass null and send
                // nothing.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // getResponseCode performs the exchange. Only 2xx statuses read the normal stream;
            // other statuses read the error stream, which can be null when the server sent no
            // body.
            int status = connection.getResponseCode();
            InputStream in = status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            // The \A delimiter makes next() return the whole stream as one token. An empty stream
            // makes next() throw NoSuchElementException, so an empty 2xx body is also reported as
            // an error object.
            String text = in == null ? "" : new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // Example: a 404 whose body is "missing" gives {"error": "HTTP 404 missing"}.
            if (status / 100 != 2) return json("error", "HTTP " + status + " " + text);
            // A 2xx body must be a JSON object. An array or plain text raises JSONException and
            // becomes an error object.
            return new JSONObject(text);
        } catch (IOException | JSONException | RuntimeException e) {
            return json("error", e.toString());
        }
    }

    /** Lance le travail hors du fil principal ; sa réponse revient au fil principal, une erreur est montrée. */
    void runApi(ApiWork work, Consumer<JSONObject> onSuccess) {
        // Each call starts its own thread. Calls are not queued, so two jobs may finish in either
        // order.
        new Thread(() -> {
            JSONObject answer = work.run();
            // Results are handled on the UI thread because both the toast and onSuccess create or
            // change views.
            runOnUiThread(() -> {
                // Any answer with an "error" key counts as a failure, including a 2xx reply whose
                // JSON happens to contain that key.
                if (answer.has("error")) toast("Erreur : " + answer.optString("error"));
                else onSuccess.accept(answer);
            });
        }).start();
    }

    void runApi(ApiWork work, String saved) {
        // For saves that need no result, success only shows the saved message.
        runApi(work, answer -> toast(saved));
    }

    /** Envoie les widgets d'un formulaire à la collection, quand son premier champ de texte est rempli. */
    void send(String collection, String[][] fields, String saved, Object... widgets) {
        // Validation looks only at the first text field among the widgets; see filled.
        if (!filled(widgets)) return;
        // Values are read into body here, on the UI thread, before the worker starts. The widgets
        // must follow the order of fields, because put pairs them by index.
        JSONObject body = put(new JSONObject(), fields, widgets);
        runApi(() -> request("POST", collection, body), saved);
    }

    void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    // ---- Widgets and JSON ----

    static String[] choice(String key, String label, String... items) {
        // copyOf pads with nulls up to the final size, then arraycopy places the items from index
        // 2. Example: choice("format", "Formule", "Individuel", "Par équipe") gives four entries,
        // which form shows as a two-item spinner. With a single item the row would have three
        // entries and form would show a checkbox.
        String[] field = Arrays.copyOf(new String[]{key, label}, items.length + 2);
        System.arraycopy(items, 0, field, 2, items.length);
        return field;
    }

    static String[][] join(String[][]... parts) {
        // Flattens the tables into one new array in argument order. The rows are shared, not
        // copied.
        return Arrays.stream(parts).flatMap(Arrays::stream).toArray(String[][]::new);
    }

    static JSONObject json(Object... keysAndValues) {
        try {
            JSONObject body = new JSONObject();
            // Arguments alternate key and value. An odd count throws
            // ArrayIndexOutOfBoundsException, and a key that is not a String throws
            // ClassCastException.
            for (int i = 0; i < keysAndValues.length; i += 2) body.put((String) keysAndValues[i], keysAndValues[i + 1]);
            return body;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Le contenu d'un widget (texte, choix ou case), ou la valeur elle-même. */
    static Object value(Object widget) {
        // CheckBox is tested first because it is itself a TextView. In the other order, a checkbox
        // would yield its label text instead of its state.
        if (widget instanceof CheckBox) return ((CheckBox) widget).isChecked();
        // String.valueOf turns a spinner with no selection into the text "null".
        if (widget instanceof Spinner) return String.valueOf(((Spinner) widget).getSelectedItem());
        // EditText ends up here. Its text is trimmed, so "  Carpe " is sent as "Carpe".
        if (widget instanceof TextView) return ((TextView) widget).getText().toString().trim();
        // Anything else, such as the strings and booleans runStartUpdateWork passes, is returned
        // unchanged.
        return widget;
    }

    /** Écrit dans body chaque valeur sous la clé de son champ. */
    static JSONObject put(JSONObject body, String[][] fields, Object... values) {
        try {
            // The loop runs over fields, not values: values needs at least fields.length entries,
            // extra ones are ignored, and the i-th value goes under fields[i][0]. When body
            // already exists, only those keys are overwritten, and others such as id are kept.
            for (int i = 0; i < fields.length; i++) body.put(fields[i][0], value(values[i]));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return body;
    }

    /** Remplit les widgets avec les valeurs du record. */
    static void fill(JSONObject record, String[][] fields, View[] widgets) {
        for (int i = 0; i < fields.length; i++) {
            Object value = record.opt(fields[i][0]);
            // A key absent from the record leaves the widget as form built it.
            if (value == null) continue;
            // Only a JSON boolean true checks a box; the string "true" does not. For spinners, the
            // value's last position in the row minus 2 gives the item: "Carpe" sits at index 3 of
            // FISH, so item 1 is selected, and an unknown value gives -1 - 2, clamped to item 0.
            // Any other widget is cast to EditText and gets the value's text, so a number arrives
            // in its string form.
            if (widgets[i] instanceof CheckBox) ((CheckBox) widgets[i]).setChecked(Boolean.TRUE.equals(value));
            else if (widgets[i] instanceof Spinner) ((Spinner) widgets[i]).setSelection(Math.max(0, Arrays.asList(fields[i]).lastIndexOf(value.toString()) - 2));
            else ((EditText) widgets[i]).setText(value.toString());
        }
    }

    /** Le premier champ de texte des widgets doit être rempli ; vide, il montre une erreur. */
    static boolean filled(Object... widgets) {
        // Non-EditText widgets are skipped, so a leading spinner or checkbox hands the check to
        // the next text field. Later text fields are never checked, and with no text field at all
        // the result is true. Blank means empty after trimming, so a field holding only spaces
        // fails.
        for (Object widget : widgets) {
            if (!(widget instanceof EditText)) continue;
            EditText field = (EditText) widget;
            if (!TextUtils.isEmpty(field.getText().toString().trim())) return true;
            field.setError("Champ obligatoire");
            field.requestFocus();
            return false;
        }
        return true;
    }

    static String describe(JSONObject body, String[][] fields) {
        StringBuilder text = new StringBuilder();
        // Writes one "label : value" line per field in table order. A key missing from body prints
        // as null.
        for (String[] field : fields) text.append(field[1]).append(" : ").append(body.opt(field[0])).append('\n');
        return text.toString();
    }

    /** Le nombre au début du texte ("2,5 kg" donne 2.5), 0 sans nombre. */
    static double number(String text) {
        // find searches the whole text, so the first number anywhere is used: "env. 3,2 kg" gives
        // 3.2. A minus sign is not read, and only one decimal part is taken: "1.250,5" gives 1.25.
        Matcher matcher = Pattern.compile("\\d+([.,]\\d+)?").matcher(text);
        return matcher.find() ? Double.parseDouble(matcher.group().replace(',', '.')) : 0;
    }

    static String withUnit(String text, String unit) {
        // "2,5" with "kg" gives "2,5 kg", and "40 cm" with "cm" stays as it is. An empty text
        // stays empty, so a bare unit is never stored.
        return text.isEmpty() || text.endsWith(unit) ? text : text + " " + unit;
    }

    /** Ajoute au layout un widget par champ, chacun avec son libellé, et les rend dans l'ordre des champs. */
    View[] form(LinearLayout layout, String[][] fields) {
        // widgets[i] always belongs to fields[i], and every cast by index in the show methods
        // relies on that.
        View[] widgets = new View[fields.length];
        for (int i = 0; i < fields.length; i++) {
            String[] field = fields[i];
            // Checkboxes carry their own text, so they get no separate label. Every other row gets
            // a label above its widget.
            if (field.length == 3) {
                CheckBox box = new CheckBox(this);
                box.setText(field[1]);
                widgets[i] = box;
            } else {
                TextView label = new TextView(this);
                label.setText(field[1]);
                label.setTextColor(getColor(R.color.black_green));
                layout.addView(label);
                // Spinner items are the row from index 2 onward, in table order, which is the
                // order fill's index arithmetic assumes.
                if (field.length > 3) {
                    Spinner spinner = new Spinner(this);
                    spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                            Arrays.copyOfRange(field, 2, field.length)));
                    widgets[i] = spinner;
                } else {
                    widgets[i] = new EditText(this);
                }
            }
            layout.addView(widgets[i]);
        }
        return widgets;
    }

    LinearLayout vertical() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding values are raw pixels, not density-independent units.
        layout.setPadding(32, 16, 32, 16);
        return layout;
    }

    /** Affiche un nouvel écran ; le retour ramène à l'accueil. */
    LinearLayout screen(String title) {
        LinearLayout layout = vertical();
        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(getColor(R.color.panel_green));
        scroll.addView(layout);
        // Each screen replaces the previous content entirely. Nothing is kept for back navigation
        // except the home flag.
        setContentView(scroll);
        setTitle(title == null ? getString(R.string.app_name) : title);
        // Every screen built here clears home; showHome sets it back after calling this.
        home = false;
        return layout;
    }

    Button button(LinearLayout layout, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(getColor(android.R.color.white));
        button.setBackgroundColor(getColor(R.color.button_green));
        // The button is appended to layout and returned so that callers such as rows can restyle
        // it.
        button.setOnClickListener(listener);
        layout.addView(button);
        return button;
    }

    /** Un bouton par record, qui l'ouvre. */
    void rows(LinearLayout layout, JSONArray records, String prefix, String[] keys, Consumer<JSONObject> open) {
        // A null array, as optJSONArray returns for a missing key, gives no rows.
        for (int i = 0; records != null && i < records.length(); i++) {
            JSONObject record = records.optJSONObject(i);
            StringBuilder text = new StringBuilder(prefix);
            // The label is prefix followed by each key's value after a space. A missing key adds
            // an empty string, and trim drops the leading space when prefix is empty.
            for (String key : keys) text.append(' ').append(record.optString(key));
            // record is a fresh local on each iteration, so each button opens its own record
            // object. A later edit may modify that same object.
            Button row = button(layout, text.toString().trim(), view -> open.accept(record));
            row.setBackgroundColor(getColor(R.color.soft_green));
            row.setTextColor(getColor(R.color.black_green));
        }
    }

    /**
     * Une boîte de dialogue dont le bouton positif appelle listener sans la fermer : la cible la ferme
     * quand le formulaire est rempli.
     */
    AlertDialog dialog(String title, View content, DialogInterface.OnClickListener listener) {
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        // show() must come first, because getButton returns the button only once the dialog is
        // shown.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).setView(scroll)
                .setPositiveButton("Enregistrer", listener).setNegativeButton("Annuler", null).show();
        // Replacing the positive button's own click listener removes the builder's automatic
        // dismissal.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(view -> listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
        return dialog;
    }

    /**
     * Le formulaire des champs dans une boîte de dialogue, rempli depuis body ; l'enregistrement vérifie le
     * premier champ, puis lance le travail fait des widgets.
     */
    void formDialog(String title, String[][] fields, JSONObject body, Function<View[], ApiWork> work, String saved) {
        LinearLayout layout = vertical();
        View[] widgets = form(layout, fields);
        // For a new record the body is empty, so fill changes nothing and the widgets keep their
        // defaults.
        fill(body, fields, widgets);
        dialog(title, layout, (dialog, which) -> {
            // Only widgets[0] is checked. In every table passed here it is a text field, either
            // surface or zone name.
            if (!filled(widgets[0])) return;
            dialog.dismiss();
            // The work is built from the same widgets after dismissal, and their values are read
            // when runApi's thread calls run().
            runApi(work.apply(widgets), saved);
        });
    }

    // ---- Home ----

    void showHome() {
        LinearLayout layout = screen(null);
        // Set after screen, which clears it.
        home = true;
        layout.setBackgroundResource(R.drawable.spotpeche_background);
        ImageView banner = new ImageView(this);
        banner.setImageResource(R.drawable.spotpeche_banner);
        banner.setAdjustViewBounds(true);
        layout.addView(banner);
        // Each button opens a newly built screen or dialog that reuses no earlier widgets, so
        // forms start empty.
        button(layout, "Nouvelle prise", view -> showInsertDialog());
        button(layout, "Mes prises", view -> showMyCatches());
        button(layout, "Partir pêcher", view -> showStartFishing());
        button(layout, "Zones", view -> showZones());
        button(layout, "Nouvelle zone", view -> showNewZone());
        button(layout, "Inscription pêcheur", view -> showFisherRegistration());
        button(layout, "Demande d'adhésion", view -> showJoinRequest());
        button(layout, "Inscription association", view -> showAssociationRegistration());
        button(layout, "Nouveau concours", view -> showNewContest());
        button(layout, "Contenu d'association", view -> showAssociationContent());
        button(layout, "Prise de concours", view -> showContestCatch());
        button(layout, "Notifications", view -> showNotificationSettings());
    }

    // ---- Award ----

    /** Montre la récompense sur l'activité au premier plan ; sans elle, rend false. */
    static boolean showScoreAwardInApp(String fromTier, String tier, String tierLabel, String achievementName, String celebration) {
        MainActivity activity = resumed;
        if (activity == null) return false;
        // The activity is kept in a local, so an onPause that clears resumed cannot null it
        // between the check and the call. The dialog itself is built on the UI thread.
        activity.runOnUiThread(() -> activity.showAward(fromTier, tier, tierLabel, achievementName));
        return true;
    }

    void showAward(String fromTier, String tier, String tierLabel, String achievementName) {
        ImageView image = new ImageView(this);
        // The same tier before and after selects the fish picture, and a change of tier selects
        // the cup. Two nulls count as equal.
        image.setImageResource(TextUtils.equals(fromTier, tier) ? R.drawable.award_fish_realistic : R.drawable.award_cup_realistic);
        new AlertDialog.Builder(this).setTitle(tierLabel).setMessage(achievementName).setView(image)
                .setPositiveButton("Bravo !", null).show();
    }

    private void showAwardExtras(Intent intent) {
        // Only intents carrying "tier" open the dialog. The other extras may be absent, and then
        // they arrive as null.
        if (intent != null && intent.hasExtra("tier")) {
            showAward(intent.getStringExtra("fromTier"), intent.getStringExtra("tier"), intent.getStringExtra("tierLabel"),
                    intent.getStringExtra("achievementName"));
        }
    }

    // ---- Notification settings ----

    void showNotificationSettings() {
        LinearLayout layout = screen("Notifications");
        View[] boxes = form(layout, NOTIFICATIONS);
        // Unset preferences default to true, so all notifications start enabled. Every
        // NOTIFICATIONS row is a CHECK row, which is what makes the CheckBox casts hold.
        for (int i = 0; i < boxes.length; i++) ((CheckBox) boxes[i]).setChecked(preferences().getBoolean(NOTIFICATIONS[i][0], true));
        // The nine boxes are passed in NOTIFICATIONS order, the same order
        // onNotificationSettingsClick writes back.
        button(layout, "Enregistrer", new NotificationSettingsClickListener(this, (CheckBox) boxes[0],
                (CheckBox) boxes[1], (CheckBox) boxes[2], (CheckBox) boxes[3], (CheckBox) boxes[4], (CheckBox) boxes[5],
                (CheckBox) boxes[6], (CheckBox) boxes[7], (CheckBox) boxes[8]));
    }

    static void onNotificationSettingsClick(MainActivity mainActivity, CheckBox checkNotifications,
            CheckBox checkFisherRegistrationNotifications, CheckBox checkContestRegistrationNotifications,
            CheckBox checkNewContestNotifications, CheckBox checkAssociationSharedContentNotifications,
            CheckBox checkAwardNotifications, CheckBox checkAssociationNotifications,
            CheckBox checkFisherAssociationRequestNotifications, CheckBox checkUpdateNotifications, View view) {
        CheckBox[] boxes = {checkNotifications, checkFisherRegistrationNotifications,
                checkContestRegistrationNotifications, checkNewContestNotifications,
                checkAssociationSharedContentNotifications, checkAwardNotifications, checkAssociationNotifications,
                checkFisherAssociationRequestNotifications, checkUpdateNotifications};
        SharedPreferences.Editor editor = mainActivity.preferences().edit();
        // Box i is stored under NOTIFICATIONS[i][0], so the parameter order must follow the table.
        for (int i = 0; i < boxes.length; i++) editor.putBoolean(NOTIFICATIONS[i][0], boxes[i].isChecked());
        // apply writes to disk asynchronously, but the preferences object sees the new values at
        // once.
        editor.apply();
        mainActivity.toast("Réglages des notifications enregistrés");
    }

    // ---- Catches ----

    void showInsertDialog() {
        // As INSERT_CATCH places them, v[1] is the fish spinner and v[16] the catch-and-release
        // checkbox. All other positions are text fields.
        formDialog("Nouvelle prise", INSERT_CATCH, new JSONObject(), v -> new InsertDialogWork(this, (EditText) v[0],
                (Spinner) v[1], (EditText) v[2], (EditText) v[3], (EditText) v[4], (EditText) v[5], (EditText) v[6],
                (EditText) v[7], (EditText) v[8], (EditText) v[9], (EditText) v[10], (EditText) v[11], (EditText) v[12],
                (EditText) v[13], (EditText) v[14], (EditText) v[15], (CheckBox) v[16], (EditText) v[17],
                (EditText) v[18]), "Prise enregistrée");
    }

    static JSONObject runInsertDialogWork(MainActivity mainActivity, EditText editSurface, Spinner spinnerFish, EditText editWeight,
            EditText editBait, EditText editLength, EditText editBloodLine, EditText editEyesColor, EditText editScale1,
            EditText editScale2, EditText editScale3, EditText editScale4, EditText editScale5, EditText editTemp,
            EditText editRisingFalls, EditText editOptimalDepth, EditText editMoon, CheckBox checkCatch,
            EditText editFishState, EditText editWaterState) {
        // A new catch is always a POST to catches. The widget order must match INSERT_CATCH for
        // put to pair keys correctly.
        return mainActivity.request("POST", "catches", put(new JSONObject(), INSERT_CATCH, editSurface, spinnerFish,
                editWeight, editBait, editLength, editBloodLine, editEyesColor, editScale1, editScale2, editScale3, editScale4,
                editScale5, editTemp, editRisingFalls, editOptimalDepth, editMoon, checkCatch, editFishState, editWaterState));
    }

    void showMyCatches() {
        // The list is fetched first, and the screen is built only on success. A failed fetch keeps
        // the current screen and shows an error toast.
        runApi(() -> request("GET", "catches", null), answer -> {
            LinearLayout layout = screen("Mes prises");
            button(layout, "Ajouter", view -> showMyCatchDialog(false, new JSONObject()));
            // Each row is labelled with surface, fish and weight and opens its record for editing.
            rows(layout, answer.optJSONArray("items"), "", new String[]{"surface", "fish", "weight"},
                    record -> showMyCatchDialog(true, record));
        });
    }

    void showMyCatchDialog(boolean isUpdate, JSONObject body) {
        // For an update, body is the list's own record object; for Ajouter it is an empty one. It
        // is also handed to the work, so the PUT sends the edited record.
        formDialog(isUpdate ? "Modifier la prise" : "Nouvelle prise", MY_CATCH, body, v -> new MyCatchDialogWork(this,
                (EditText) v[0], (Spinner) v[1], (EditText) v[2], (EditText) v[3], (EditText) v[4], (EditText) v[5],
                (EditText) v[6], (EditText) v[7], (EditText) v[8], (EditText) v[9], (EditText) v[10], (EditText) v[11],
                (EditText) v[12], (CheckBox) v[13], isUpdate, body), "Prise enregistrée");
    }

    static JSONObject runMyCatchDialogWork(MainActivity mainActivity, EditText editSurface, Spinner spinnerFish,
            EditText editWeight, EditText editBait, EditText editLength, EditText editBloodLine, EditText editEyesColor,
            EditText editTemp, EditText editRisingFalls, EditText editOptimalDepth, EditText editMoon, EditText editWeather,
            EditText editWaterState, CheckBox checkCatch, boolean isUpdate, JSONObject body) {
        // put writes the form into body itself. Keys outside MY_CATCH, such as id, travel
        // unchanged, and the list's record object now holds the edited values.
        put(body, MY_CATCH, editSurface, spinnerFish, editWeight, editBait, editLength, editBloodLine, editEyesColor, editTemp,
                editRisingFalls, editOptimalDepth, editMoon, editWeather, editWaterState, checkCatch);
        // The update path builds catches/{id} with the id encoded. The new-record path ignores any
        // id in body.
        return isUpdate ? mainActivity.request("PUT", "catches/" + Uri.encode(body.optString("id")), body)
                : mainActivity.request("POST", "catches", body);
    }

    // ---- Fishing session ----

    void showStartFishing() {
        LinearLayout layout = screen("Partir pêcher");
        View[] v = form(layout, START);
        button(layout, "Partir pêcher", new StartFishingClickListener(this, (Spinner) v[0], (Spinner) v[1],
                (EditText) v[2], (EditText) v[3], (EditText) v[4], (EditText) v[5], (CheckBox) v[6]));
    }

    static void onStartFishingClick(MainActivity mainActivity, Spinner spinnerFish, Spinner spinnerBait, EditText editSpot,
            EditText editWaterType, EditText editFishingType, EditText editModality, CheckBox checkImage, View view) {
        // The spot field is the only required one.
        if (!filled(editSpot)) return;
        JSONObject body = put(new JSONObject(), START, spinnerFish, spinnerBait, editSpot, editWaterType, editFishingType,
                editModality, checkImage);
        // On success the session screen opens with the spot as its surface; the server's answer is
        // not used.
        mainActivity.runApi(() -> mainActivity.request("POST", "sessions", body),
                answer -> mainActivity.showSession(body.optString("spot")));
    }

    void showSession(String surface) {
        LinearLayout layout = screen("Session : " + surface);
        View[] v = form(layout, SESSION);
        ((EditText) v[0]).setText(surface);
        v[0].setEnabled(false);
        button(layout, "Mettre à jour", view -> {
            TextView list = new TextView(this);
            // The cast to Object[] passes v itself as the varargs array, instead of as a single
            // element.
            list.setText(describe(put(new JSONObject(), SESSION, (Object[]) v), SESSION));
            list.setPadding(48, 16, 48, 16);
            // Values are copied when Mettre à jour is pressed, so edits made while the
            // confirmation dialog is open are not sent. v[15] to v[17] are checkboxes and give
            // Booleans; the rest give Strings.
            dialog("Mettre à jour la session", list, new StartUpdateClickListener(this, surface, (String) value(v[1]),
                    (String) value(v[2]), (String) value(v[3]), (String) value(v[4]), (String) value(v[5]),
                    (String) value(v[6]), (String) value(v[7]), (String) value(v[8]), (String) value(v[9]),
                    (String) value(v[10]), (String) value(v[11]), (String) value(v[12]), (String) value(v[13]),
                    (String) value(v[14]), (Boolean) value(v[15]), (Boolean) value(v[16]), (Boolean) value(v[17]),
                    (String) value(v[18]), (String) value(v[19]), (String) value(v[20])));
        });
        TextView title = new TextView(this);
        title.setText("Hotscore");
        layout.addView(title);
        View[] h = form(layout, HOTSCORE);
        // Kept in fields because runNextHotscore is static and reads them from the activity.
        // Opening another session screen replaces them.
        hotscoreLengthUnit = (Spinner) h[5];
        hotscoreLength = (EditText) h[6];
        LinearLayout results = vertical();
        // surface is encoded into the query, so spaces or ampersands in it do not break the URL.
        button(layout, "Hotscore", view -> runApi(() -> request("GET", "catches?surface=" + Uri.encode(surface), null),
                answer -> {
                    // Earlier results are removed before the first step, so the final count covers
                    // only this search.
                    results.removeAllViews();
                    // The first step is posted rather than run directly, and each step then
                    // schedules the next.
                    results.post(new NextHotscoreRunnable(this, (Spinner) h[0], (Spinner) h[1], (Spinner) h[2],
                            (EditText) h[3], (EditText) h[4], surface, answer.optJSONArray("items"), results, 0));
                }));
        layout.addView(results);
    }

    static void onStartUpdateClick(MainActivity mainActivity, String surface, String fish, String weight, String bait,
            String length, String bloodline, String eyescolor, String scale1, String scale2, String scale3, String scale4,
            String scale5, String temp, String rising, String depth, boolean stepByStep, boolean iceFishing,
            boolean catchAndRelease, String moon, String weather, String fishState, DialogInterface dialog, int which) {
        // The dialog closes before the request starts, so a failure shows only as a toast.
        dialog.dismiss();
        mainActivity.runApi(new StartUpdateWork(mainActivity, surface, fish, weight, bait, length, bloodline, eyescolor,
                scale1, scale2, scale3, scale4, scale5, temp, rising, depth, stepByStep, iceFishing, catchAndRelease, moon,
                weather, fishState), "Session mise à jour");
    }

    static JSONObject runStartUpdateWork(MainActivity mainActivity, String surface, String fish, String weight, String bait,
            String length, String bloodline, String eyescolor, String scale1, String scale2, String scale3, String scale4,
            String scale5, String temp, String rising, String depth, boolean stepByStep, boolean iceFishing,
            boolean catchAndRelease, String moon, String weather, String fishState) {
        // The surface is both the path id and the first value. The other arguments are plain
        // values that put stores unchanged, in SESSION's order.
        return mainActivity.request("PUT", "sessions/" + Uri.encode(surface), put(new JSONObject(), SESSION, surface, fish,
                weight, bait, length, bloodline, eyescolor, scale1, scale2, scale3, scale4, scale5, temp, rising, depth,
                stepByStep, iceFishing, catchAndRelease, moon, weather, fishState));
    }

    /** Montre le record currentIndex s'il répond aux critères, puis passe au suivant ; après le dernier, le compte. */
    static void runNextHotscore(MainActivity mainActivity, Spinner spinnerFish, Spinner spinnerWater, Spinner spinnerBait,
            EditText editBait, EditText editWeight, String surface, JSONArray records, LinearLayout hotscoreLayout,
            int currentIndex) {
        // Past the last record, the number of matching rows is shown. It is the child count of
        // hotscoreLayout, whose children were all added by earlier steps after it was emptied.
        if (currentIndex >= records.length()) {
            TextView count = new TextView(mainActivity);
            count.setText(hotscoreLayout.getChildCount() + " prise(s) au hotscore");
            hotscoreLayout.addView(count);
            return;
        }
        JSONObject record = records.optJSONObject(currentIndex);
        String bait = record.optString("bait");
        // A record matches when its fish and water state equal the spinners ignoring case, its
        // bait equals either the bait spinner or the free bait text, and number(weight) is at
        // least the minimal weight. Example: weight "3,1 kg" against "2.5" gives 3.1 ≥ 2.5 and
        // matches. An empty minimum reads as 0.
        if (record.optString("fish").equalsIgnoreCase((String) value(spinnerFish))
                && record.optString("waterState").equalsIgnoreCase((String) value(spinnerWater))
                && (bait.equalsIgnoreCase((String) value(spinnerBait)) || bait.equalsIgnoreCase((String) value(editBait)))
                && number(record.optString("weight")) >= number((String) value(editWeight))) {
            LinearLayout row = new LinearLayout(mainActivity);
            TextView text = new TextView(mainActivity);
            text.setText(record.optString("fish") + " " + record.optString("weight") + " " + record.optString("length") + " "
                    + bait);
            // Zero width with weight 1 lets the text take the remaining space and keeps the
            // Ajouter button at the end of the row.
            text.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(text);
            // The row passes "kg" as the weight unit and "cm" for a record's length, along with
            // the hotscore length fields stored on the activity.
            mainActivity.button(row, "Ajouter", new WasAddClickListener(mainActivity, spinnerFish, "kg",
                    mainActivity.hotscoreLengthUnit, "cm", spinnerBait, "", editWeight, record.optString("weight"),
                    mainActivity.hotscoreLength, record.optString("length"), surface));
            hotscoreLayout.addView(row);
        }
        // Steps are 150 ms apart, one record each, so matches appear one by one rather than all at
        // once.
        hotscoreLayout.postDelayed(new NextHotscoreRunnable(mainActivity, spinnerFish, spinnerWater, spinnerBait, editBait,
                editWeight, surface, records, hotscoreLayout, currentIndex + 1), 150);
    }

    static void onWasAddClick(MainActivity mainActivity, Spinner spinnerFish, String weightUnit, Spinner spinnerLength,
            String lengthUnit, Spinner spinnerBait, String baitUnit, EditText editWeight, String weight, EditText editLength,
            String length, String surface, View view) {
        // weight is the hotscore weight field's text when it is not empty, otherwise the record's
        // weight. A length typed in the hotscore is sent with the unit spinner's choice.
        String fieldWeight = (String) value(editWeight);
        String fieldLength = (String) value(editLength);
        // Example: record weight "2,5" with an empty field gives "2,5 kg". Record length "40" with
        // an empty length field gives "40 cm", while a typed "400" with mm selected gives "400
        // mm".
        JSONObject prefill = json("surface", surface, "fish", value(spinnerFish),
                "bait", withUnit((String) value(spinnerBait), baitUnit),
                "weight", withUnit(fieldWeight.isEmpty() ? weight : fieldWeight, weightUnit),
                "length", fieldLength.isEmpty() ? withUnit(length, lengthUnit) : withUnit(fieldLength, (String) value(spinnerLength)));
        // This opens a full screen, not a dialog, so back goes to home rather than to the session.
        LinearLayout layout = mainActivity.screen("Ajouter une prise");
        View[] v = mainActivity.form(layout, WAS_ADD);
        // fill sets the fish text field and the other prefilled keys; every other field stays
        // empty.
        fill(prefill, WAS_ADD, v);
        mainActivity.button(layout, "Enregistrer", new WasAddSaveClickListener(mainActivity, (EditText) v[0],
                (EditText) v[1], (EditText) v[2], (EditText) v[3], (EditText) v[4], (EditText) v[5], (EditText) v[6],
                (EditText) v[7], (EditText) v[8], (EditText) v[9], (EditText) v[10], (EditText) v[11], (EditText) v[12],
                (EditText) v[13], (EditText) v[14], (EditText) v[15], (EditText) v[16], (EditText) v[17],
                (EditText) v[18], (CheckBox) v[19]));
    }

    static void onWasAddSaveClick(MainActivity mainActivity, EditText editSurface, EditText editFish,
            EditText editWeight, EditText editBloodLine, EditText editEyesColor, EditText editScale1,
            EditText editScale2, EditText editScale3, EditText editScale4, EditText editScale5, EditText editTemp,
            EditText editRisingFalls, EditText editOptimalDepth, EditText editMoon, EditText editWeather,
            EditText editFishState, EditText editWaterState, EditText editBait, EditText editLength,
            CheckBox checkCatch, View view) {
        // Surface is required, but it is prefilled from the session, so only a cleared field stops
        // the save.
        if (!filled(editSurface)) return;
        mainActivity.runApi(new WasAddWork(mainActivity, editSurface, editFish, editWeight, editBloodLine,
                editEyesColor, editScale1, editScale2, editScale3, editScale4, editScale5, editTemp, editRisingFalls,
                editOptimalDepth, editMoon, editWeather, editFishState, editWaterState, editBait, editLength,
                checkCatch), "Prise ajoutée");
    }

    static JSONObject runWasAddWork(MainActivity mainActivity, EditText editSurface, EditText editFish, EditText editWeight,
            EditText editBloodLine, EditText editEyesColor, EditText editScale1, EditText editScale2, EditText editScale3,
            EditText editScale4, EditText editScale5, EditText editTemp, EditText editRisingFalls, EditText editOptimalDepth,
            EditText editMoon, EditText editWeather, EditText editFishState, EditText editWaterState, EditText editBait,
            EditText editLength, CheckBox checkCatch) {
        // Posted to catches like any new catch, with WAS_ADD keys, so the record carries the units
        // onWasAddClick added.
        return mainActivity.request("POST", "catches", put(new JSONObject(), WAS_ADD, editSurface, editFish, editWeight,
                editBloodLine, editEyesColor, editScale1, editScale2, editScale3, editScale4, editScale5, editTemp,
                editRisingFalls, editOptimalDepth, editMoon, editWeather, editFishState, editWaterState, editBait, editLength,
                checkCatch));
    }

    // ---- Zones and fisheries ----

    void showZones() {
        runApi(() -> {
            // Zones are fetched first, and fisheries only if that worked. The first error object
            // becomes the answer, so runApi shows it.
            JSONObject zones = request("GET", "zones", null);
            JSONObject fisheries = zones.has("error") ? zones : request("GET", "fisheries", null);
            // On success both lists are merged into one object for the UI thread.
            return fisheries.has("error") ? fisheries
                    : json("zones", zones.optJSONArray("items"), "fisheries", fisheries.optJSONArray("items"));
        }, answer -> {
            LinearLayout layout = screen("Zones et piscicultures");
            // The new fishery form starts empty. Rows open their own record, zones with isFishery
            // false and fisheries with true.
            button(layout, "Nouvelle pisciculture", view -> showDataDialog(true, new JSONObject()));
            String[] keys = {"zoneName", "locationCoordinates"};
            rows(layout, answer.optJSONArray("zones"), "Zone :", keys, record -> showDataDialog(false, record));
            rows(layout, answer.optJSONArray("fisheries"), "Pisciculture :", keys, record -> showDataDialog(true, record));
        });
    }

    void showDataDialog(boolean isFishery, JSONObject body) {
        // Casts follow DATA: checkboxes at 16, 19 and 20, text everywhere else.
        formDialog(isFishery ? "Pisciculture" : "Zone", DATA, body, v -> new DataDialogWork(this, (EditText) v[0],
                (EditText) v[1], (EditText) v[2], (EditText) v[3], (EditText) v[4], (EditText) v[5], (EditText) v[6],
                (EditText) v[7], (EditText) v[8], (EditText) v[9], (EditText) v[10], (EditText) v[11], (EditText) v[12],
                (EditText) v[13], (EditText) v[14], (EditText) v[15], (CheckBox) v[16], (EditText) v[17],
                (EditText) v[18], (CheckBox) v[19], (CheckBox) v[20], (EditText) v[21], (EditText) v[22],
                (EditText) v[23], (EditText) v[24], (EditText) v[25], (EditText) v[26], isFishery, body),
                isFishery ? "Pisciculture enregistrée" : "Zone enregistrée");
    }

    static JSONObject runDataDialogWork(MainActivity mainActivity, EditText editZoneName, EditText editLocationCoordinates,
            EditText editTargetedFish, EditText editWeight, EditText editLengthCm, EditText editAttention,
            EditText editSpotDescription, EditText editZoneImage, EditText editFishingDescription, EditText editMinimalPermit,
            EditText editDescription1, EditText editDescription2, EditText editDepth, EditText editWaterType,
            EditText editSeason, EditText editAccess, CheckBox checkRecommendedBaits, EditText editRecommendedBaits,
            EditText editDescription3, CheckBox checkRecommendedReel, CheckBox checkRecommendedReport,
            EditText editMoonAndTemp, EditText editPressure, EditText editWindDirection, EditText editWindPower,
            EditText editOpenWater, EditText editInfo, boolean isFishery, JSONObject body) {
        put(body, DATA, editZoneName, editLocationCoordinates, editTargetedFish, editWeight, editLengthCm, editAttention,
                editSpotDescription, editZoneImage, editFishingDescription, editMinimalPermit, editDescription1,
                editDescription2, editDepth, editWaterType, editSeason, editAccess, checkRecommendedBaits,
                editRecommendedBaits, editDescription3, checkRecommendedReel, checkRecommendedReport, editMoonAndTemp,
                editPressure, editWindDirection, editWindPower, editOpenWater, editInfo);
        // isFishery picks the collection. Whether the record is new depends only on whether body
        // has an id.
        String collection = isFishery ? "fisheries" : "zones";
        return body.has("id") ? mainActivity.request("PUT", collection + "/" + Uri.encode(body.optString("id")), body)
                : mainActivity.request("POST", collection, body);
    }

    void showNewZone() {
        // Built with vertical rather than screen, so the current screen stays and the form appears
        // only inside the dialog.
        LinearLayout layout = vertical();
        // form puts the image spinner at 0 with a plain adapter. The next statement replaces it
        // with an adapter that adds each picture through pictured, both in the closed spinner and
        // in the drop-down.
        View[] v = form(layout, ZONE_FORM);
        ((Spinner) v[0]).setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, ZONE_PICTURES) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return pictured(super.getView(position, convertView, parent), position);
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return pictured(super.getDropDownView(position, convertView, parent), position);
            }
        });
        // The listener gets the spinner first and the other fields in ZONE_FORM order, the same
        // order as onNewZoneClick's parameters.
        dialog("Nouvelle zone", layout, new NewZoneDialogListener(this, (Spinner) v[0], (EditText) v[1],
                (EditText) v[2], (EditText) v[3], (EditText) v[4], (EditText) v[5], (EditText) v[6], (EditText) v[7],
                (EditText) v[8], (EditText) v[9], (EditText) v[10], (EditText) v[11], (EditText) v[12],
                (EditText) v[13], (EditText) v[14], (EditText) v[15], (CheckBox) v[16], (EditText) v[17],
                (EditText) v[18], (CheckBox) v[19], (CheckBox) v[20], (EditText) v[21], (EditText) v[22],
                (EditText) v[23], (EditText) v[24], (EditText) v[25], (EditText) v[26], (EditText) v[27],
                (EditText) v[28], (EditText) v[29], (CheckBox) v[30], (EditText) v[31]));
    }

    /** L'image de la zone devant son nom dans la liste. */
    static View pictured(View view, int position) {
        // Drawables are indexed by list position and must follow ZONE_PICTURES' order; a fourth
        // picture name without a fourth drawable would throw ArrayIndexOutOfBoundsException. The
        // cast holds because simple_spinner_dropdown_item is a text view layout.
        int[] pictures = {R.drawable.fish_carp, R.drawable.fish_whitefish, R.drawable.fish_fischerie};
        ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(pictures[position], 0, 0, 0);
        return view;
    }

    static void onNewZoneClick(MainActivity mainActivity, Spinner spinnerZoneImage, EditText editZoneName,
            EditText editLocationCoordinates, EditText editTargetedFish, EditText editWeight, EditText editLengthCm,
            EditText editAttention, EditText editSpotDescription, EditText editFishingDescription,
            EditText editMinimalPermit, EditText editDescription1, EditText editDescription2, EditText editDepth,
            EditText editWaterType, EditText editSeason, EditText editAccess, CheckBox checkRecommendedBaits,
            EditText editRecommendedBaits, EditText editDescription3, CheckBox checkRecommendedReel,
            CheckBox checkRecommendedReport, EditText editMoonAndTemp, EditText editPressure,
            EditText editWindDirection, EditText editWindPower, EditText editOpenWater, EditText editInfo,
            EditText editRegulation, EditText editContact, EditText editSchedule, CheckBox checkParking,
            EditText editRemarks, DialogInterface dialog, int which) {
        // Zone name is required. Otherwise the dialog stays open, since dialog removed its
        // automatic dismissal.
        if (!filled(editZoneName)) return;
        dialog.dismiss();
        // spinnerZoneImage moves from first place to just after editSpotDescription, which is
        // where zoneImage sits in ZONE (index 7). Because put pairs values with keys by position,
        // this reordering is what sends the picture under the right key.
        mainActivity.runApi(new NewZoneWork(mainActivity, editZoneName, editLocationCoordinates, editTargetedFish,
                editWeight, editLengthCm, editAttention, editSpotDescription, spinnerZoneImage, editFishingDescription,
                editMinimalPermit, editDescription1, editDescription2, editDepth, editWaterType, editSeason, editAccess,
                checkRecommendedBaits, editRecommendedBaits, editDescription3, checkRecommendedReel,
                checkRecommendedReport, editMoonAndTemp, editPressure, editWindDirection, editWindPower, editOpenWater,
                editInfo, editRegulation, editContact, editSchedule, checkParking, editRemarks), "Zone enregistrée");
    }

    static JSONObject runNewZoneWork(MainActivity mainActivity, EditText editZoneName, EditText editLocationCoordinates,
            EditText editTargetedFish, EditText editWeight, EditText editLengthCm, EditText editAttention,
            EditText editSpotDescription, Spinner spinnerZoneImage, EditText editFishingDescription,
            EditText editMinimalPermit, EditText editDescription1, EditText editDescription2, EditText editDepth,
            EditText editWaterType, EditText editSeason, EditText editAccess, CheckBox checkRecommendedBaits,
            EditText editRecommendedBaits, EditText editDescription3, CheckBox checkRecommendedReel,
            CheckBox checkRecommendedReport, EditText editMoonAndTemp, EditText editPressure,
            EditText editWindDirection, EditText editWindPower, EditText editOpenWater, EditText editInfo,
            EditText editRegulation, EditText editContact, EditText editSchedule, CheckBox checkParking,
            EditText editRemarks) {
        // Always a POST to zones with the ZONE keys: DATA's twenty-seven values followed by the
        // five extras.
        return mainActivity.request("POST", "zones", put(new JSONObject(), ZONE, editZoneName, editLocationCoordinates,
                editTargetedFish, editWeight, editLengthCm, editAttention, editSpotDescription, spinnerZoneImage,
                editFishingDescription, editMinimalPermit, editDescription1, editDescription2, editDepth, editWaterType,
                editSeason, editAccess, checkRecommendedBaits, editRecommendedBaits, editDescription3,
                checkRecommendedReel, checkRecommendedReport, editMoonAndTemp, editPressure, editWindDirection,
                editWindPower, editOpenWater, editInfo, editRegulation, editContact, editSchedule, checkParking,
                editRemarks));
    }

    // ---- Registrations, contests and association content ----

    void showFisherRegistration() {
        LinearLayout layout = screen("Inscription pêcheur");
        View[] v = form(layout, FISHER);
        button(layout, "S'inscrire", new FisherRegistrationClickListener(this, (EditText) v[0], (EditText) v[1],
                (EditText) v[2], (EditText) v[3], (EditText) v[4], (EditText) v[5]));
    }

    static void onFisherRegistrationClick(MainActivity mainActivity, EditText editLastName, EditText editFirstName,
            EditText editEmail, EditText editPhone, EditText editCity, EditText editFishingCard, View view) {
        // send validates the last name, builds the JSON on the UI thread and posts it to fishers.
        mainActivity.send("fishers", FISHER, "Inscription envoyée", editLastName, editFirstName, editEmail, editPhone,
                editCity, editFishingCard);
    }

    void showJoinRequest() {
        LinearLayout layout = screen("Demande d'adhésion");
        View[] v = form(layout, JOIN_REQUEST);
        button(layout, "Envoyer la demande", new JoinRequestClickListener(this, (EditText) v[0], (EditText) v[1],
                (EditText) v[2], (EditText) v[3], (EditText) v[4], (EditText) v[5]));
    }

    static void onJoinRequestClick(MainActivity mainActivity, EditText editAssociation, EditText editLastName,
            EditText editFirstName, EditText editEmail, EditText editPhone, EditText editMessage, View view) {
        // Follows the same path as fisher registration, but posts to association-requests and
        // requires the association name.
        mainActivity.send("association-requests", JOIN_REQUEST, "Demande envoyée", editAssociation, editLastName,
                editFirstName, editEmail, editPhone, editMessage);
    }

    void showAssociationRegistration() {
        LinearLayout layout = screen("Inscription association");
        View[] v = form(layout, ASSOCIATION);
        button(layout, "Inscrire l'association", new AssociationRegistrationClickListener(this, (Spinner) v[0],
                (EditText) v[1], (EditText) v[2], (EditText) v[3], (EditText) v[4], (EditText) v[5], (EditText) v[6]));
    }

    static void onAssociationRegistrationClick(MainActivity mainActivity, Spinner spinnerKind, EditText editName,
            EditText editPresident, EditText editEmail, EditText editPhone, EditText editCity, EditText editDescription,
            View view) {
        // spinnerKind comes first; send's check skips it and requires the name.
        mainActivity.send("associations", ASSOCIATION, "Association inscrite", spinnerKind, editName, editPresident,
                editEmail, editPhone, editCity, editDescription);
    }

    void showNewContest() {
        LinearLayout layout = screen("Nouveau concours");
        View[] v = form(layout, CONTEST);
        // v[7] and v[8] are the species and format spinners; the rest are text fields.
        button(layout, "Créer le concours", new NewContestClickListener(this, (EditText) v[0], (EditText) v[1],
                (EditText) v[2], (EditText) v[3], (EditText) v[4], (EditText) v[5], (EditText) v[6], (Spinner) v[7],
                (Spinner) v[8], (EditText) v[9], (EditText) v[10], (EditText) v[11], (EditText) v[12], (EditText) v[13],
                (EditText) v[14], (EditText) v[15], (EditText) v[16]));
    }

    static void onNewContestClick(MainActivity mainActivity, EditText editName, EditText editDate, EditText editPlace,
            EditText editStartTime, EditText editEndTime, EditText editOrganizer, EditText editRules,
            Spinner spinnerSpecies, Spinner spinnerFormat, EditText editMaxParticipants, EditText editEntryFee,
            EditText editPrizes, EditText editMinimalLength, EditText editScoring, EditText editContact,
            EditText editEmail, EditText editDescription, View view) {
        // Only the contest name is required. The other values are read later, when the work runs.
        if (!filled(editName)) return;
        mainActivity.runApi(new NewContestWork(mainActivity, editName, editDate, editPlace, editStartTime, editEndTime,
                editOrganizer, editRules, spinnerSpecies, spinnerFormat, editMaxParticipants, editEntryFee, editPrizes,
                editMinimalLength, editScoring, editContact, editEmail, editDescription), "Concours créé");
    }

    static JSONObject runNewContestWork(MainActivity mainActivity, EditText editName, EditText editDate,
            EditText editPlace, EditText editStartTime, EditText editEndTime, EditText editOrganizer,
            EditText editRules, Spinner spinnerSpecies, Spinner spinnerFormat, EditText editMaxParticipants,
            EditText editEntryFee, EditText editPrizes, EditText editMinimalLength, EditText editScoring,
            EditText editContact, EditText editEmail, EditText editDescription) {
        // Posted to contests with CONTEST keys, so numbers such as the maximum number of
        // participants go as text.
        return mainActivity.request("POST", "contests", put(new JSONObject(), CONTEST, editName, editDate, editPlace,
                editStartTime, editEndTime, editOrganizer, editRules, spinnerSpecies, spinnerFormat,
                editMaxParticipants, editEntryFee, editPrizes, editMinimalLength, editScoring, editContact, editEmail,
                editDescription));
    }

    void showAssociationContent() {
        LinearLayout layout = screen("Contenu d'association");
        View[] v = form(layout, CONTENT);
        // Nineteen widgets, with spinners at 0 and 15 where CONTENT places them.
        button(layout, "Publier", new AssociationContentClickListener(this, (Spinner) v[0], (EditText) v[1],
                (EditText) v[2], (EditText) v[3], (EditText) v[4], (EditText) v[5], (EditText) v[6], (EditText) v[7],
                (EditText) v[8], (EditText) v[9], (EditText) v[10], (EditText) v[11], (EditText) v[12],
                (EditText) v[13], (EditText) v[14], (Spinner) v[15], (EditText) v[16], (EditText) v[17],
                (EditText) v[18]));
    }

    static void onAssociationContentClick(MainActivity mainActivity, Spinner spinnerKind, EditText editAssociation,
            EditText editTitle, EditText editDate, EditText editPlace, EditText editAuthor, EditText editSummary,
            EditText editText, EditText editPhotoUrl, EditText editCaption, EditText editStartTime,
            EditText editEndTime, EditText editContact, EditText editEmail, EditText editTags,
            Spinner spinnerVisibility, EditText editLink, EditText editPrice, EditText editNotes, View view) {
        // The kind spinner comes first, so the association field is checked directly rather than
        // through the first widget.
        if (!filled(editAssociation)) return;
        mainActivity.runApi(new AssociationContentWork(mainActivity, spinnerKind, editAssociation, editTitle, editDate,
                editPlace, editAuthor, editSummary, editText, editPhotoUrl, editCaption, editStartTime, editEndTime,
                editContact, editEmail, editTags, spinnerVisibility, editLink, editPrice, editNotes),
                "Contenu publié");
    }

    static JSONObject runAssociationContentWork(MainActivity mainActivity, Spinner spinnerKind,
            EditText editAssociation, EditText editTitle, EditText editDate, EditText editPlace, EditText editAuthor,
            EditText editSummary, EditText editText, EditText editPhotoUrl, EditText editCaption,
            EditText editStartTime, EditText editEndTime, EditText editContact, EditText editEmail, EditText editTags,
            Spinner spinnerVisibility, EditText editLink, EditText editPrice, EditText editNotes) {
        // kind and visibility go as the selected item's text; every other value is trimmed text.
        return mainActivity.request("POST", "association-content", put(new JSONObject(), CONTENT, spinnerKind,
                editAssociation, editTitle, editDate, editPlace, editAuthor, editSummary, editText, editPhotoUrl,
                editCaption, editStartTime, editEndTime, editContact, editEmail, editTags, spinnerVisibility, editLink,
                editPrice, editNotes));
    }

    void showContestCatch() {
        LinearLayout layout = screen("Prise de concours");
        View[] v = form(layout, CONTEST_CATCH);
        // Uses a lambda rather than a listener class. The check and the job follow the same
        // pattern as the other forms.
        button(layout, "Enregistrer la prise", view -> {
            // v[0] is the contest field.
            if (!filled(v[0])) return;
            runApi(new ContestCatchWork(this, (EditText) v[0], (Spinner) v[1], (EditText) v[2], (EditText) v[3],
                    (EditText) v[4], (EditText) v[5], (EditText) v[6], (EditText) v[7], (EditText) v[8], (EditText) v[9],
                    (EditText) v[10], (EditText) v[11], (EditText) v[12], (EditText) v[13], (CheckBox) v[14]),
                    "Prise de concours enregistrée");
        });
    }

    static JSONObject runContestCatchWork(MainActivity mainActivity, EditText editContest, Spinner spinnerSpecies,
            EditText editFisher, EditText editTeam, EditText editWeight, EditText editLength, EditText editBait,
            EditText editTime, EditText editPost, EditText editTechnique, EditText editReferee, EditText editWeather,
            EditText editTemp, EditText editNotes, CheckBox checkReleased) {
        // Posted to contest-catches, with released as a boolean and species as the selected name.
        return mainActivity.request("POST", "contest-catches", put(new JSONObject(), CONTEST_CATCH, editContest,
                spinnerSpecies, editFisher, editTeam, editWeight, editLength, editBait, editTime, editPost,
                editTechnique, editReferee, editWeather, editTemp, editNotes, checkReleased));
    }
}
