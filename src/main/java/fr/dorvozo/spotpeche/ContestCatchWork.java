/*
 * Deferred POST of one contest catch. showContestCatch builds it from the CONTEST_CATCH widgets
 * after the contest field passes filled, then hands it to runApi. On the worker thread, run()
 * calls runContestCatchWork, which reads every widget through put and sends the JSON to
 * contest-catches. runApi then shows "Prise de concours enregistrée" or the error returned by
 * request.
 */
package fr.dorvozo.spotpeche;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONObject;

/**
 * Holds the activity, fourteen text fields, one spinner and one checkbox, and hands them to a
 * static MainActivity method each time run() is called. Only widget references are kept, never
 * their contents, and the constructor stores its arguments without null checks.
 */
public final class ContestCatchWork implements MainActivity.ApiWork {
    public final MainActivity mainActivity;
    /**
     * editContest is the field filled checks before this job is built, so an empty contest never
     * reaches the API.
     */
    public final EditText editContest;
    public final EditText editTechnique;
    public final EditText editReferee;
    public final EditText editWeather;
    public final EditText editTemp;
    public final EditText editNotes;
    /**
     * checkReleased becomes a boolean under "released", and spinnerSpecies becomes the selected
     * species name as text.
     */
    public final CheckBox checkReleased;
    public final Spinner spinnerSpecies;
    public final EditText editFisher;
    public final EditText editTeam;
    public final EditText editWeight;
    public final EditText editLength;
    public final EditText editBait;
    public final EditText editTime;
    public final EditText editPost;

    /**
     * Parameter order is CONTEST_CATCH's order, contest first and released last. showContestCatch
     * casts v[0] to v[14] to match it, so a row added to CONTEST_CATCH needs a new parameter here
     * in the same position.
     */
    public ContestCatchWork(MainActivity mainActivity, EditText editContest, Spinner spinnerSpecies, EditText editFisher,
            EditText editTeam, EditText editWeight, EditText editLength, EditText editBait, EditText editTime,
            EditText editPost, EditText editTechnique, EditText editReferee, EditText editWeather, EditText editTemp,
            EditText editNotes, CheckBox checkReleased) {
        this.mainActivity = mainActivity;
        this.editContest = editContest;
        this.spinnerSpecies = spinnerSpecies;
        this.editFisher = editFisher;
        this.editTeam = editTeam;
        this.editWeight = editWeight;
        this.editLength = editLength;
        this.editBait = editBait;
        this.editTime = editTime;
        this.editPost = editPost;
        this.editTechnique = editTechnique;
        this.editReferee = editReferee;
        this.editWeather = editWeather;
        this.editTemp = editTemp;
        this.editNotes = editNotes;
        this.checkReleased = checkReleased;
    }

    @Override
    public final JSONObject run() {
        // Arguments go in the constructor's order, mainActivity through checkReleased, and the
        // target's parameter list must match that order.
        return MainActivity.runContestCatchWork(this.mainActivity, this.editContest, this.spinnerSpecies, this.editFisher, this.editTeam, this.editWeight, this.editLength, this.editBait, this.editTime, this.editPost, this.editTechnique, this.editReferee, this.editWeather, this.editTemp, this.editNotes, this.checkReleased);
    }
}
