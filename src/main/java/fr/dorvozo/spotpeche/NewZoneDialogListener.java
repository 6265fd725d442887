/*
 * Captures a MainActivity and the thirty-two widgets of a new-zone dialog form at construction.
 * When a dialog button is pressed, it forwards all of them, plus the dialog and the button value,
 * to the static MainActivity.onNewZoneClick. No widget is read or changed here; the references are
 * final and passed on in constructor order, so the handler sees the widget state at the moment of
 * the press. The same widgets also go to NewZoneWork but in a different order: the spinner moves
 * from the first slot to the eighth. Copying an argument list between the two classes therefore
 * needs that one move.
 */
package fr.dorvozo.spotpeche;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Dialog button handler holding thirty-two widgets: a spinner at position 1, checkboxes at 17, 20,
 * 21 and 31, and text fields elsewhere. It forwards them, followed by the dialog and the clicked
 * button index, to a static MainActivity method.
 */
public final class NewZoneDialogListener implements DialogInterface.OnClickListener {
    /**
     * Forwarded first to onNewZoneClick, ahead of the thirty-two widgets.
     */
    public final MainActivity mainActivity;
    /**
     * NewZoneWork has the same thirty-two slots except that its spinner sits at position 8 and
     * a text field at 1. Its field list must not be copied here without swapping those two.
     */
    public final Spinner spinnerZoneImage;
    /**
     * The declaration order below does not follow the constructor and has no effect. Only the
     * constructor parameters and the onClick argument list fix the positions.
     */
    public final EditText editMinimalPermit;
    public final EditText editDescription1;
    public final EditText editDescription2;
    public final EditText editDepth;
    public final EditText editWaterType;
    public final EditText editSeason;
    public final EditText editAccess;
    /**
     * This is one of four CheckBox slots, at constructor positions 17, 20, 21 and 31. CheckBox and
     * EditText are unrelated subclasses of TextView, so putting one in the other's slot does not
     * type-check. Swapping two CheckBoxes, or two of the twenty-seven EditTexts, still
     * type-checks.
     */
    public final CheckBox checkRecommendedBaits;
    public final EditText editRecommendedBaits;
    public final EditText editDescription3;
    public final EditText editZoneName;
    public final CheckBox checkRecommendedReel;
    public final CheckBox checkRecommendedReport;
    public final EditText editMoonAndTemp;
    public final EditText editPressure;
    public final EditText editWindDirection;
    public final EditText editWindPower;
    public final EditText editOpenWater;
    public final EditText editInfo;
    public final EditText editRegulation;
    public final EditText editContact;
    public final EditText editLocationCoordinates;
    public final EditText editSchedule;
    public final CheckBox checkParking;
    public final EditText editRemarks;
    public final EditText editTargetedFish;
    public final EditText editWeight;
    public final EditText editLengthCm;
    public final EditText editAttention;
    public final EditText editSpotDescription;
    public final EditText editFishingDescription;

    /**
     * Position 1 is the Spinner, followed by eight text fields: zone name, location coordinates,
     * targeted fish, weight, length, attention, spot description and fishing description.
     * NewZoneWork takes the first seven of those in the same order, then the spinner, then fishing
     * description. From position 10 onward the two lists are identical.
     */
    public NewZoneDialogListener(MainActivity mainActivity, Spinner spinnerZoneImage, EditText editZoneName, EditText editLocationCoordinates,
            EditText editTargetedFish, EditText editWeight, EditText editLengthCm, EditText editAttention, EditText editSpotDescription,
            EditText editFishingDescription, EditText editMinimalPermit, EditText editDescription1, EditText editDescription2, EditText editDepth,
            EditText editWaterType, EditText editSeason, EditText editAccess, CheckBox checkRecommendedBaits, EditText editRecommendedBaits,
            EditText editDescription3, CheckBox checkRecommendedReel, CheckBox checkRecommendedReport, EditText editMoonAndTemp, EditText editPressure,
            EditText editWindDirection, EditText editWindPower, EditText editOpenWater, EditText editInfo, EditText editRegulation,
            EditText editContact, EditText editSchedule, CheckBox checkParking, EditText editRemarks) {
        this.mainActivity = mainActivity;
        this.spinnerZoneImage = spinnerZoneImage;
        this.editZoneName = editZoneName;
        this.editLocationCoordinates = editLocationCoordinates;
        this.editTargetedFish = editTargetedFish;
        this.editWeight = editWeight;
        this.editLengthCm = editLengthCm;
        this.editAttention = editAttention;
        this.editSpotDescription = editSpotDescription;
        this.editFishingDescription = editFishingDescription;
        this.editMinimalPermit = editMinimalPermit;
        this.editDescription1 = editDescription1;
        this.editDescription2 = editDescription2;
        this.editDepth = editDepth;
        this.editWaterType = editWaterType;
        this.editSeason = editSeason;
        this.editAccess = editAccess;
        this.checkRecommendedBaits = checkRecommendedBaits;
        this.editRecommendedBaits = editRecommendedBaits;
        this.editDescription3 = editDescription3;
        this.checkRecommendedReel = checkRecommendedReel;
        this.checkRecommendedReport = checkRecommendedReport;
        this.editMoonAndTemp = editMoonAndTemp;
        this.editPressure = editPressure;
        this.editWindDirection = editWindDirection;
        this.editWindPower = editWindPower;
        this.editOpenWater = editOpenWater;
        this.editInfo = editInfo;
        this.editRegulation = editRegulation;
        this.editContact = editContact;
        this.editSchedule = editSchedule;
        this.checkParking = checkParking;
        this.editRemarks = editRemarks;
    }

    /**
     * The which-button value i is forwarded without being checked. The same handler therefore runs
     * for any button this listener is attached to, and telling the buttons apart is left to
     * onNewZoneClick.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The two trailing arguments come from the dialog callback: the dialog that was clicked
        // and the which-button value, both passed through unchanged.
        MainActivity.onNewZoneClick(this.mainActivity, this.spinnerZoneImage, this.editZoneName, this.editLocationCoordinates, this.editTargetedFish, this.editWeight, this.editLengthCm, this.editAttention, this.editSpotDescription, this.editFishingDescription, this.editMinimalPermit, this.editDescription1, this.editDescription2, this.editDepth, this.editWaterType, this.editSeason, this.editAccess, this.checkRecommendedBaits, this.editRecommendedBaits, this.editDescription3, this.checkRecommendedReel, this.checkRecommendedReport, this.editMoonAndTemp, this.editPressure, this.editWindDirection, this.editWindPower, this.editOpenWater, this.editInfo, this.editRegulation, this.editContact, this.editSchedule, this.checkParking, this.editRemarks, dialogInterface, i);
    }
}
