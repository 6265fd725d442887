/*
 * Captures a MainActivity and the seventeen widgets of a new-contest form when it is built, and on
 * each click hands them, plus the clicked view, to the static MainActivity.onNewContestClick. It
 * keeps no state beyond these final references and reads none of the widgets itself, so the static
 * method sees whatever the form holds at the moment of the click. Its constructor takes the same
 * types in the same order as NewContestWork's, so the fields of one can be passed straight to the
 * other's constructor.
 */
package fr.dorvozo.spotpeche;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Holds the same seventeen widgets in the same order as NewContestWork, with spinners at 8 and 9.
 */
public final class NewContestClickListener implements View.OnClickListener {
    /**
     * Passed as the first argument of the static handler, and the only reference held here that is
     * not a widget.
     */
    public final MainActivity mainActivity;
    /**
     * Fields are declared in a different order from the constructor parameters, and that order has
     * no effect. Only the constructor order and the onClick argument order must agree with
     * onNewContestClick.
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
    /**
     * Positions 8 and 9 are both Spinner, and positions 1 to 7 and 10 to 17 are all EditText. The
     * compiler will not catch a swap within either run.
     */
    public final Spinner spinnerSpecies;
    public final Spinner spinnerFormat;

    /**
     * The parameters run as seven text fields, then the two spinners, then eight more text fields.
     * Each one is stored unchanged with no check, so a null is kept and forwarded on every click.
     */
    public NewContestClickListener(MainActivity mainActivity, EditText editName, EditText editDate, EditText editPlace,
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
     * Runs on every click of the view this listener is attached to, and forwards the same widget
     * instances each time.
     */
    @Override
    public final void onClick(View view) {
        // The clicked view is passed last, after editDescription.
        MainActivity.onNewContestClick(this.mainActivity, this.editName, this.editDate, this.editPlace, this.editStartTime, this.editEndTime, this.editOrganizer, this.editRules, this.spinnerSpecies, this.spinnerFormat, this.editMaxParticipants, this.editEntryFee, this.editPrizes, this.editMinimalLength, this.editScoring, this.editContact, this.editEmail, this.editDescription, view);
    }
}
