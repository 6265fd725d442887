/*
 * Wraps the activity, form widgets, an update flag and a JSONObject body as a
 * MainActivity.ApiWork. run() forwards them unchanged to MainActivity.runMyCatchDialogWork and
 * returns its JSONObject. Widgets are stored as references, so their contents are read only when
 * run() is called.
 */
package fr.dorvozo.spotpeche;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONObject;

public final class MyCatchDialogWork implements MainActivity.ApiWork {
    public final MainActivity mainActivity;
    public final EditText editSurface;
    public final Spinner spinnerFish;
    public final EditText editWeight;
    public final EditText editBait;
    public final EditText editLength;
    public final EditText editBloodLine;
    public final EditText editEyesColor;
    public final EditText editTemp;
    public final EditText editRisingFalls;
    public final EditText editOptimalDepth;
    public final EditText editMoon;
    public final EditText editWeather;
    public final EditText editWaterState;
    public final CheckBox checkCatch;
    /**
     * Forwarded unchanged next to body; this class never branches on it.
     */
    public final boolean isUpdate;
    /**
     * Held by reference, not copied, so the static method sees any changes made to this JSONObject
     * before run().
     */
    public final JSONObject body;

    public MyCatchDialogWork(MainActivity mainActivity, EditText editSurface, Spinner spinnerFish, EditText editWeight, EditText editBait,
             EditText editLength, EditText editBloodLine, EditText editEyesColor, EditText editTemp, EditText editRisingFalls,
             EditText editOptimalDepth, EditText editMoon, EditText editWeather, EditText editWaterState, CheckBox checkCatch,
             boolean isUpdate, JSONObject body) {
        this.mainActivity = mainActivity;
        this.editSurface = editSurface;
        this.spinnerFish = spinnerFish;
        this.editWeight = editWeight;
        this.editBait = editBait;
        this.editLength = editLength;
        this.editBloodLine = editBloodLine;
        this.editEyesColor = editEyesColor;
        this.editTemp = editTemp;
        this.editRisingFalls = editRisingFalls;
        this.editOptimalDepth = editOptimalDepth;
        this.editMoon = editMoon;
        this.editWeather = editWeather;
        this.editWaterState = editWaterState;
        this.checkCatch = checkCatch;
        this.isUpdate = isUpdate;
        this.body = body;
    }

    @Override
    public final JSONObject run() {
        // Here checkCatch comes after editWaterState, a different position than in
        // InsertDialogWork, so argument lists cannot be copied between these classes without
        // reordering.
        return MainActivity.runMyCatchDialogWork(mainActivity, editSurface, spinnerFish, editWeight, editBait, editLength,
                editBloodLine, editEyesColor, editTemp, editRisingFalls, editOptimalDepth, editMoon, editWeather, editWaterState,
                checkCatch, isUpdate, body);
    }
}
