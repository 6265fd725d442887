/*
 * Captures spinners, text fields, a surface string, a JSON array of records, a layout and an
 * index, and implements Runnable so the call to MainActivity.runNextHotscore can be scheduled like
 * any other task. run() forwards them unchanged and returns nothing.
 */
package fr.dorvozo.spotpeche;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import org.json.JSONArray;

public final class NextHotscoreRunnable implements Runnable {
    public final MainActivity mainActivity;
    public final Spinner spinnerFish;
    public final Spinner spinnerWater;
    public final Spinner spinnerBait;
    public final EditText editBait;
    public final EditText editWeight;
    public final String surface;
    /**
     * Held by reference; entries changed elsewhere before run() are what the static method sees.
     */
    public final JSONArray records;
    public final LinearLayout hotscoreLayout;
    /**
     * Final and never advanced here, so each step through records needs a new instance carrying
     * its own index.
     */
    public final int currentIndex;

    public NextHotscoreRunnable(MainActivity mainActivity, Spinner spinnerFish, Spinner spinnerWater, Spinner spinnerBait,
              EditText editBait, EditText editWeight, String surface, JSONArray records,
              LinearLayout hotscoreLayout, int currentIndex) {
        this.mainActivity = mainActivity;
        this.spinnerFish = spinnerFish;
        this.spinnerWater = spinnerWater;
        this.spinnerBait = spinnerBait;
        this.editBait = editBait;
        this.editWeight = editWeight;
        this.surface = surface;
        this.records = records;
        this.hotscoreLayout = hotscoreLayout;
        this.currentIndex = currentIndex;
    }

    @Override
    public final void run() {
        MainActivity.runNextHotscore(mainActivity, spinnerFish, spinnerWater, spinnerBait, editBait, editWeight,
                surface, records, hotscoreLayout, currentIndex);
    }
}
