/*
 * Holds a MainActivity and the thirty-two new-zone widgets. When run() is called through the
 * MainActivity.ApiWork interface, it returns the JSONObject that the static
 * MainActivity.runNewZoneWork builds from them. The constructor only stores each reference and
 * nothing else happens until run(), so the widgets are read by that static method at that time.
 * The argument order is the one NewZoneDialogListener uses, except that the spinner sits eighth
 * here, after the spot description field, instead of first. Building one class from the other's
 * fields requires moving that single argument.
 */
package fr.dorvozo.spotpeche;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONObject;

/**
 * Holds the activity and thirty-two widgets, and returns the JSONObject a static MainActivity
 * method produces from them. Its spinner is at position 8, while NewZoneDialogListener has its
 * spinner at 1; every other slot lines up by type.
 */
public final class NewZoneWork implements MainActivity.ApiWork {
    /**
     * All fields are final and assigned once in the constructor, and the object carries no other
     * state. Calling run() twice therefore passes the same widget instances both times.
     */
    public final MainActivity mainActivity;
    /**
     * Declaration order is unrelated to the constructor and run() order and does not matter. Only
     * those two lists must match runNewZoneWork.
     */
    public final EditText editZoneName;
    public final EditText editMinimalPermit;
    public final EditText editDescription1;
    public final EditText editDescription2;
    public final EditText editDepth;
    public final EditText editWaterType;
    public final EditText editSeason;
    public final EditText editAccess;
    /**
     * There are four CheckBox slots, at constructor positions 17, 20, 21 and 31, the same
     * positions as in NewZoneDialogListener. Swapping two of them, or two of the twenty-seven
     * EditText slots, is not caught by the types.
     */
    public final CheckBox checkRecommendedBaits;
    public final EditText editRecommendedBaits;
    public final EditText editDescription3;
    public final EditText editLocationCoordinates;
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
    public final EditText editTargetedFish;
    public final EditText editSchedule;
    public final CheckBox checkParking;
    public final EditText editRemarks;
    public final EditText editWeight;
    public final EditText editLengthCm;
    public final EditText editAttention;
    public final EditText editSpotDescription;
    /**
     * The only Spinner, eighth in constructor order. It is declared near the end here, but the
     * declaration position has no effect.
     */
    public final Spinner spinnerZoneImage;
    public final EditText editFishingDescription;

    /**
     * Example of the shift against NewZoneDialogListener: its argument 1, the spinner, becomes
     * argument 8 here. Its arguments 2 to 8, zone name through spot description, become arguments
     * 1 to 7. Arguments 9 to 32 stay in place.
     */
    public NewZoneWork(MainActivity mainActivity, EditText editZoneName, EditText editLocationCoordinates, EditText editTargetedFish,
            EditText editWeight, EditText editLengthCm, EditText editAttention, EditText editSpotDescription, Spinner spinnerZoneImage,
            EditText editFishingDescription, EditText editMinimalPermit, EditText editDescription1, EditText editDescription2, EditText editDepth,
            EditText editWaterType, EditText editSeason, EditText editAccess, CheckBox checkRecommendedBaits, EditText editRecommendedBaits,
            EditText editDescription3, CheckBox checkRecommendedReel, CheckBox checkRecommendedReport, EditText editMoonAndTemp, EditText editPressure,
            EditText editWindDirection, EditText editWindPower, EditText editOpenWater, EditText editInfo, EditText editRegulation,
            EditText editContact, EditText editSchedule, CheckBox checkParking, EditText editRemarks) {
        this.mainActivity = mainActivity;
        this.editZoneName = editZoneName;
        this.editLocationCoordinates = editLocationCoordinates;
        this.editTargetedFish = editTargetedFish;
        this.editWeight = editWeight;
        this.editLengthCm = editLengthCm;
        this.editAttention = editAttention;
        this.editSpotDescription = editSpotDescription;
        this.spinnerZoneImage = spinnerZoneImage;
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
     * Returns the static method's result unchanged, with no caching. Each call runs runNewZoneWork
     * again with the same widget references.
     */
    @Override
    public final JSONObject run() {
        // This call takes thirty-three arguments in constructor order. Adding a widget means a new
        // field, a new constructor parameter and a new slot here, all at the same position.
        return MainActivity.runNewZoneWork(this.mainActivity, this.editZoneName, this.editLocationCoordinates, this.editTargetedFish, this.editWeight, this.editLengthCm, this.editAttention, this.editSpotDescription, this.spinnerZoneImage, this.editFishingDescription, this.editMinimalPermit, this.editDescription1, this.editDescription2, this.editDepth, this.editWaterType, this.editSeason, this.editAccess, this.checkRecommendedBaits, this.editRecommendedBaits, this.editDescription3, this.checkRecommendedReel, this.checkRecommendedReport, this.editMoonAndTemp, this.editPressure, this.editWindDirection, this.editWindPower, this.editOpenWater, this.editInfo, this.editRegulation, this.editContact, this.editSchedule, this.checkParking, this.editRemarks);
    }
}
