/*
 * Holds the activity, one Spinner, one CheckBox and a set of EditText widgets, and exposes them as
 * a MainActivity.ApiWork whose run() hands them all to MainActivity.runInsertDialogWork and
 * returns its JSONObject. Nothing is read or validated here; the object is an immutable carrier of
 * references, so the call can be made later by whoever holds it. It carries no JSONObject body and
 * no boolean flag, so everything it forwards comes from the widgets and the activity.
 */
package fr.dorvozo.spotpeche;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONObject;

public final class InsertDialogWork implements MainActivity.ApiWork {
    public final MainActivity mainActivity;
    public final EditText editSurface;
    /**
     * The only Spinner; its current selection is read, if at all, by the static method when run()
     * executes, not here.
     */
    public final Spinner spinnerFish;
    public final EditText editWeight;
    public final EditText editBait;
    public final EditText editLength;
    public final EditText editBloodLine;
    public final EditText editEyesColor;
    public final EditText editScale1;
    public final EditText editScale2;
    public final EditText editScale3;
    public final EditText editScale4;
    public final EditText editScale5;
    public final EditText editTemp;
    public final EditText editRisingFalls;
    public final EditText editOptimalDepth;
    public final EditText editMoon;
    /**
     * Kept as a widget, so its checked state at run() time is what counts, not its state at
     * construction.
     */
    public final CheckBox checkCatch;
    public final EditText editFishState;
    public final EditText editWaterState;

    public InsertDialogWork(MainActivity mainActivity, EditText editSurface, Spinner spinnerFish, EditText editWeight, EditText editBait,
             EditText editLength, EditText editBloodLine, EditText editEyesColor, EditText editScale1, EditText editScale2,
             EditText editScale3, EditText editScale4, EditText editScale5, EditText editTemp, EditText editRisingFalls,
             EditText editOptimalDepth, EditText editMoon, CheckBox checkCatch, EditText editFishState,
             EditText editWaterState) {
        this.mainActivity = mainActivity;
        this.editSurface = editSurface;
        this.spinnerFish = spinnerFish;
        this.editWeight = editWeight;
        this.editBait = editBait;
        this.editLength = editLength;
        this.editBloodLine = editBloodLine;
        this.editEyesColor = editEyesColor;
        this.editScale1 = editScale1;
        this.editScale2 = editScale2;
        this.editScale3 = editScale3;
        this.editScale4 = editScale4;
        this.editScale5 = editScale5;
        this.editTemp = editTemp;
        this.editRisingFalls = editRisingFalls;
        this.editOptimalDepth = editOptimalDepth;
        this.editMoon = editMoon;
        this.checkCatch = checkCatch;
        this.editFishState = editFishState;
        this.editWaterState = editWaterState;
    }

    @Override
    public final JSONObject run() {
        // Arguments follow constructor order, and with so many EditText parameters a swap would
        // compile silently, so any change to runInsertDialogWork's signature must be mirrored here
        // in the same positions.
        return MainActivity.runInsertDialogWork(mainActivity, editSurface, spinnerFish, editWeight, editBait, editLength,
                editBloodLine, editEyesColor, editScale1, editScale2, editScale3, editScale4, editScale5, editTemp, editRisingFalls,
                editOptimalDepth, editMoon, checkCatch, editFishState, editWaterState);
    }
}
