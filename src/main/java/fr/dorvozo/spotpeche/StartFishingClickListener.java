/*
 * Click handler that stores a MainActivity, two spinners, four text fields and one checkbox. On
 * each click it passes them, with the clicked view, to the static MainActivity.onStartFishingClick
 * and does nothing else.
 */
package fr.dorvozo.spotpeche;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Holds spinners, form fields and checkImage. Their state is read when the click runs, not when
 * the listener is built, and the clicked view is forwarded last to
 * MainActivity.onStartFishingClick.
 */
public final class StartFishingClickListener implements View.OnClickListener {
    /**
     * Forwarded first. The listener holds no state beyond this reference and the seven widgets,
     * all of them final.
     */
    public final MainActivity mainActivity;
    public final Spinner spinnerFish;
    public final Spinner spinnerBait;
    public final EditText editSpot;
    public final EditText editWaterType;
    public final EditText editFishingType;
    public final EditText editModality;
    public final CheckBox checkImage;

    /**
     * The order is two spinners, four text fields and one checkbox, the same order in which
     * onClick forwards them.
     */
    public StartFishingClickListener(MainActivity mainActivity, Spinner spinnerFish, Spinner spinnerBait, EditText editSpot,
                   EditText editWaterType, EditText editFishingType, EditText editModality, CheckBox checkImage) {
        this.mainActivity = mainActivity;
        this.spinnerFish = spinnerFish;
        this.spinnerBait = spinnerBait;
        this.editSpot = editSpot;
        this.editWaterType = editWaterType;
        this.editFishingType = editFishingType;
        this.editModality = editModality;
        this.checkImage = checkImage;
    }

    /**
     * The four EditTexts pass by position, so swapping editWaterType and editFishingType would
     * still compile.
     */
    @Override
    public final void onClick(View view) {
        MainActivity.onStartFishingClick(mainActivity, spinnerFish, spinnerBait, editSpot, editWaterType, editFishingType,
                editModality, checkImage, view);
    }
}
