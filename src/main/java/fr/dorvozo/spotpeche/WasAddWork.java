/*
 * Carries the activity, a set of EditText widgets and one CheckBox as a MainActivity.ApiWork;
 * run() hands them to MainActivity.runWasAddWork and returns its JSONObject. The fish is taken
 * from an EditText here instead of a Spinner, and there is no body or flag, so every input comes
 * from the widgets when run() is called.
 */
package fr.dorvozo.spotpeche;

import android.widget.CheckBox;
import android.widget.EditText;

import org.json.JSONObject;

public final class WasAddWork implements MainActivity.ApiWork {
    public final MainActivity mainActivity;
    public final EditText editSurface;
    /**
     * An EditText, unlike the spinnerFish used by InsertDialogWork and MyCatchDialogWork, so the
     * fish is whatever text is typed rather than a list selection.
     */
    public final EditText editFish;
    public final EditText editWeight;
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
    public final EditText editWeather;
    public final EditText editFishState;
    public final EditText editWaterState;
    /**
     * editBait and editLength sit near the end of this class's parameter list, after
     * editWaterState, not near editWeight as in InsertDialogWork.
     */
    public final EditText editBait;
    public final EditText editLength;
    /**
     * The only checkbox, read as a widget at run() time and passed last.
     */
    public final CheckBox checkCatch;

    public WasAddWork(MainActivity mainActivity, EditText editSurface, EditText editFish, EditText editWeight, EditText editBloodLine,
             EditText editEyesColor, EditText editScale1, EditText editScale2, EditText editScale3, EditText editScale4,
             EditText editScale5, EditText editTemp, EditText editRisingFalls, EditText editOptimalDepth, EditText editMoon,
             EditText editWeather, EditText editFishState, EditText editWaterState, EditText editBait, EditText editLength,
             CheckBox checkCatch) {
        this.mainActivity = mainActivity;
        this.editSurface = editSurface;
        this.editFish = editFish;
        this.editWeight = editWeight;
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
        this.editWeather = editWeather;
        this.editFishState = editFishState;
        this.editWaterState = editWaterState;
        this.editBait = editBait;
        this.editLength = editLength;
        this.checkCatch = checkCatch;
    }

    @Override
    public final JSONObject run() {
        // Arguments follow this class's own constructor order, which differs from the other dialog
        // work types, so a swap between same-typed EditText parameters would compile and route the
        // wrong field.
        return MainActivity.runWasAddWork(mainActivity, editSurface, editFish, editWeight, editBloodLine, editEyesColor,
                editScale1, editScale2, editScale3, editScale4, editScale5, editTemp, editRisingFalls, editOptimalDepth, editMoon,
                editWeather, editFishState, editWaterState, editBait, editLength, checkCatch);
    }
}
