/*
 * Bundles the activity, a large set of form widgets, a boolean flag and a JSONObject into one
 * object that satisfies MainActivity.ApiWork, so the work can be stored and triggered later
 * through run(). The constructor only assigns references. run() passes every stored value, in the
 * same order the constructor received them, to the static MainActivity.runDataDialogWork and
 * returns its JSONObject as is. No widget is read in this class, so any text or checked state is
 * read inside that static method at the moment run() is invoked, not when the object is built.
 */
package fr.dorvozo.spotpeche;

import android.widget.CheckBox;
import android.widget.EditText;

import org.json.JSONObject;

/**
 * Any caller holding an ApiWork can start this form's work through run() without knowing its long
 * parameter list.
 */
public final class DataDialogWork implements MainActivity.ApiWork {
    /**
     * Passed as the first argument, so the static method works on this explicit instance and not
     * on an implicit outer reference.
     */
    public final MainActivity mainActivity;
    public final EditText editZoneName;
    public final EditText editLocationCoordinates;
    public final EditText editTargetedFish;
    public final EditText editWeight;
    public final EditText editLengthCm;
    public final EditText editAttention;
    public final EditText editSpotDescription;
    public final EditText editZoneImage;
    public final EditText editFishingDescription;
    public final EditText editMinimalPermit;
    public final EditText editDescription1;
    public final EditText editDescription2;
    public final EditText editDepth;
    public final EditText editWaterType;
    public final EditText editSeason;
    public final EditText editAccess;
    /**
     * The checkboxes are kept as widgets rather than booleans, so a box toggled after construction
     * but before run() is seen in its new state.
     */
    public final CheckBox checkRecommendedBaits;
    public final EditText editRecommendedBaits;
    public final EditText editDescription3;
    public final CheckBox checkRecommendedReel;
    public final CheckBox checkRecommendedReport;
    public final EditText editMoonAndTemp;
    public final EditText editPressure;
    public final EditText editWindDirection;
    public final EditText editWindPower;
    public final EditText editOpenWater;
    public final EditText editInfo;
    /**
     * Fixed at construction and forwarded unchanged; this class never branches on it.
     */
    public final boolean isFishery;
    /**
     * Stored by reference, not copied, so changes made to the same JSONObject elsewhere before
     * run() are what the static method receives.
     */
    public final JSONObject body;

    public DataDialogWork(MainActivity mainActivity, EditText editZoneName, EditText editLocationCoordinates, EditText editTargetedFish,
             EditText editWeight, EditText editLengthCm, EditText editAttention, EditText editSpotDescription, EditText editZoneImage,
             EditText editFishingDescription, EditText editMinimalPermit, EditText editDescription1, EditText editDescription2,
             EditText editDepth, EditText editWaterType, EditText editSeason, EditText editAccess,
             CheckBox checkRecommendedBaits, EditText editRecommendedBaits,
             EditText editDescription3, CheckBox checkRecommendedReel, CheckBox checkRecommendedReport, EditText editMoonAndTemp,
             EditText editPressure, EditText editWindDirection, EditText editWindPower, EditText editOpenWater, EditText editInfo,
             boolean isFishery, JSONObject body) {
        // No argument is checked here: a null is stored as is and passed on by run().
        this.mainActivity = mainActivity;
        this.editZoneName = editZoneName;
        this.editLocationCoordinates = editLocationCoordinates;
        this.editTargetedFish = editTargetedFish;
        this.editWeight = editWeight;
        this.editLengthCm = editLengthCm;
        this.editAttention = editAttention;
        this.editSpotDescription = editSpotDescription;
        this.editZoneImage = editZoneImage;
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
        this.isFishery = isFishery;
        this.body = body;
    }

    @Override
    public final JSONObject run() {
        // The order must match runDataDialogWork's parameters exactly; because most of them are
        // EditText, swapping two still compiles but sends one field's widget in place of another.
        return MainActivity.runDataDialogWork(mainActivity, editZoneName, editLocationCoordinates, editTargetedFish, editWeight,
                editLengthCm, editAttention, editSpotDescription, editZoneImage, editFishingDescription, editMinimalPermit,
                editDescription1, editDescription2, editDepth, editWaterType, editSeason, editAccess, checkRecommendedBaits,
                editRecommendedBaits, editDescription3, checkRecommendedReel, checkRecommendedReport, editMoonAndTemp, editPressure,
                editWindDirection, editWindPower, editOpenWater, editInfo, isFishery, body);
    }
}
