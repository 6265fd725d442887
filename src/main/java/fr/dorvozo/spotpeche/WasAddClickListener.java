/*
 * A View.OnClickListener that captures spinners, unit strings, two EditText widgets, matching
 * strings and a surface string, and on each click forwards all of them plus the clicked view to
 * MainActivity.onWasAddClick.
 */
package fr.dorvozo.spotpeche;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

public final class WasAddClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final Spinner spinnerFish;
    public final String weightUnit;
    public final Spinner spinnerLength;
    public final String lengthUnit;
    public final Spinner spinnerBait;
    public final String baitUnit;
    /**
     * Both editWeight and weight are kept: the widget's text is whatever it holds at click time,
     * while weight is fixed at construction, so the two can differ if the field was edited in
     * between; editLength and length work the same way.
     */
    public final EditText editWeight;
    public final String weight;
    public final EditText editLength;
    public final String length;
    public final String surface;

    public WasAddClickListener(MainActivity mainActivity, Spinner spinnerFish, String weightUnit, Spinner spinnerLength,
                   String lengthUnit, Spinner spinnerBait, String baitUnit, EditText editWeight, String weight,
                   EditText editLength, String length, String surface) {
        this.mainActivity = mainActivity;
        this.spinnerFish = spinnerFish;
        this.weightUnit = weightUnit;
        this.spinnerLength = spinnerLength;
        this.lengthUnit = lengthUnit;
        this.spinnerBait = spinnerBait;
        this.baitUnit = baitUnit;
        this.editWeight = editWeight;
        this.weight = weight;
        this.editLength = editLength;
        this.length = length;
        this.surface = surface;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is appended last, after the captured values, in the order onWasAddClick
        // expects.
        MainActivity.onWasAddClick(mainActivity, spinnerFish, weightUnit, spinnerLength, lengthUnit, spinnerBait, baitUnit,
                editWeight, weight, editLength, length, surface, view);
    }
}
