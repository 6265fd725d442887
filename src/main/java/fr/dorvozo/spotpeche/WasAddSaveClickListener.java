/*
 * On each click, passes a MainActivity, twenty form widgets and the clicked view to the static
 * MainActivity.onWasAddSaveClick. The references are fixed in the constructor and forwarded in
 * constructor order. The static method therefore sees the widgets' state at the moment of the
 * click.
 */
package fr.dorvozo.spotpeche;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

/**
 * Click handler over nineteen text fields and one checkbox, with the checkbox as the last widget
 * at position 20. No widget is read here; the references are handed on as given, including any
 * null passed to the constructor.
 */
public final class WasAddSaveClickListener implements View.OnClickListener {
    /**
     * Forwarded as the first argument, before editSurface.
     */
    public final MainActivity mainActivity;
    /**
     * Declaration order differs from the constructor. For example, editScale5 is declared second
     * but is the tenth widget parameter, so match positions against the constructor, not against
     * this list.
     */
    public final EditText editSurface;
    public final EditText editScale5;
    public final EditText editTemp;
    public final EditText editRisingFalls;
    public final EditText editOptimalDepth;
    public final EditText editMoon;
    public final EditText editWeather;
    public final EditText editFishState;
    public final EditText editWaterState;
    public final EditText editBait;
    public final EditText editLength;
    public final EditText editFish;
    public final CheckBox checkCatch;
    public final EditText editWeight;
    public final EditText editBloodLine;
    public final EditText editEyesColor;
    public final EditText editScale1;
    public final EditText editScale2;
    public final EditText editScale3;
    public final EditText editScale4;

    /**
     * The five scale fields sit at positions 6 to 10 in number order, and the only CheckBox is
     * last. Every other widget parameter is an EditText, so two of them swapped both here and in
     * onClick would still type-check.
     */
    public WasAddSaveClickListener(MainActivity mainActivity, EditText editSurface, EditText editFish, EditText editWeight,
            EditText editBloodLine, EditText editEyesColor, EditText editScale1, EditText editScale2, EditText editScale3,
            EditText editScale4, EditText editScale5, EditText editTemp, EditText editRisingFalls, EditText editOptimalDepth,
            EditText editMoon, EditText editWeather, EditText editFishState, EditText editWaterState, EditText editBait,
            EditText editLength, CheckBox checkCatch) {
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

    /**
     * Every click forwards the same twenty references; nothing is cached or compared between
     * clicks.
     */
    @Override
    public final void onClick(View view) {
        // The clicked view follows checkCatch, so the target takes twenty-two arguments: the activity,
        // nineteen text fields, the checkbox and the view.
        MainActivity.onWasAddSaveClick(this.mainActivity, this.editSurface, this.editFish, this.editWeight, this.editBloodLine, this.editEyesColor, this.editScale1, this.editScale2, this.editScale3, this.editScale4, this.editScale5, this.editTemp, this.editRisingFalls, this.editOptimalDepth, this.editMoon, this.editWeather, this.editFishState, this.editWaterState, this.editBait, this.editLength, this.checkCatch, view);
    }
}
