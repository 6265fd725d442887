/*
 * Holds a MainActivity and the seventeen contest-form widgets. When run() is called through the
 * MainActivity.ApiWork interface, it returns whatever JSONObject the static
 * MainActivity.runNewContestWork builds from them. The constructor only stores references, so the
 * widgets are read inside that static method at the time of the call, not when this object is
 * created. Its constructor takes the same arguments in the same order as
 * NewContestClickListener's, so the listener's fields can be passed here without reordering.
 */
package fr.dorvozo.spotpeche;

import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONObject;

/**
 * This matches the shape of NewContestClickListener: text fields at 1 to 7 and 10 to 17, and
 * spinners at 8 and 9. The reference to the activity keeps it and its views reachable for as long as this
 * object is.
 */
public final class NewContestWork implements MainActivity.ApiWork {
    /**
     * Forwarded first to runNewContestWork; together with the sixteen other final fields it makes
     * up the whole state of this object.
     */
    public final MainActivity mainActivity;
    /**
     * Declaration order differs from constructor order and does not matter. The constructor order
     * and the run() argument order are what must agree with the static method.
     */
    public final EditText editName;
    public final EditText editMaxParticipants;
    public final EditText editEntryFee;
    public final EditText editPrizes;
    public final EditText editMinimalLength;
    public final EditText editScoring;
    public final EditText editContact;
    public final EditText editEmail;
    public final EditText editDescription;
    public final EditText editDate;
    public final EditText editPlace;
    public final EditText editStartTime;
    public final EditText editEndTime;
    public final EditText editOrganizer;
    public final EditText editRules;
    public final Spinner spinnerSpecies;
    public final Spinner spinnerFormat;

    /**
     * Stores each parameter as given, with no checks, so a null is kept and forwarded by run().
     */
    public NewContestWork(MainActivity mainActivity, EditText editName, EditText editDate, EditText editPlace,
            EditText editStartTime, EditText editEndTime, EditText editOrganizer, EditText editRules, Spinner spinnerSpecies,
            Spinner spinnerFormat, EditText editMaxParticipants, EditText editEntryFee, EditText editPrizes, EditText editMinimalLength,
            EditText editScoring, EditText editContact, EditText editEmail, EditText editDescription) {
        this.mainActivity = mainActivity;
        this.editName = editName;
        this.editDate = editDate;
        this.editPlace = editPlace;
        this.editStartTime = editStartTime;
        this.editEndTime = editEndTime;
        this.editOrganizer = editOrganizer;
        this.editRules = editRules;
        this.spinnerSpecies = spinnerSpecies;
        this.spinnerFormat = spinnerFormat;
        this.editMaxParticipants = editMaxParticipants;
        this.editEntryFee = editEntryFee;
        this.editPrizes = editPrizes;
        this.editMinimalLength = editMinimalLength;
        this.editScoring = editScoring;
        this.editContact = editContact;
        this.editEmail = editEmail;
        this.editDescription = editDescription;
    }

    /**
     * Returns the static method's result directly, with no caching, so every call invokes
     * runNewContestWork again with the same widget references.
     */
    @Override
    public final JSONObject run() {
        // Swapping two arguments of the same type here still compiles, so an order mistake shows
        // up only as wrong values at runtime.
        return MainActivity.runNewContestWork(this.mainActivity, this.editName, this.editDate, this.editPlace, this.editStartTime, this.editEndTime, this.editOrganizer, this.editRules, this.spinnerSpecies, this.spinnerFormat, this.editMaxParticipants, this.editEntryFee, this.editPrizes, this.editMinimalLength, this.editScoring, this.editContact, this.editEmail, this.editDescription);
    }
}
