/*
 * Deferred POST of one association content record. onAssociationContentClick creates it once the
 * association field passes filled, then hands it to runApi, which calls run() on a worker thread.
 * runAssociationContentWork turns the widgets into JSON through put and CONTENT and sends them to
 * association-content. The object run() returns, either the server's answer or an {"error": ...}
 * object from request, decides whether runApi shows the saved toast or an error toast.
 */
package fr.dorvozo.spotpeche;

import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONObject;

/**
 * This has the same widget layout as AssociationContentClickListener, with spinners at positions 1
 * and 16 and text fields everywhere else. run() forwards all twenty references and returns the target's
 * JSONObject unchanged.
 */
public final class AssociationContentWork implements MainActivity.ApiWork {
    /**
     * Fields are not declared in call order. The constructor's parameter order, not the declaration
     * order, sets each field's position in the call.
     */
    public final MainActivity mainActivity;
    /**
     * Through value, spinnerKind and spinnerVisibility give the selected item's text, and every
     * EditText gives its trimmed text.
     */
    public final Spinner spinnerKind;
    public final EditText editCaption;
    public final EditText editStartTime;
    public final EditText editEndTime;
    public final EditText editContact;
    public final EditText editEmail;
    public final EditText editTags;
    public final Spinner spinnerVisibility;
    public final EditText editLink;
    public final EditText editPrice;
    public final EditText editNotes;
    public final EditText editAssociation;
    public final EditText editTitle;
    public final EditText editDate;
    public final EditText editPlace;
    public final EditText editAuthor;
    public final EditText editSummary;
    public final EditText editText;
    public final EditText editPhotoUrl;

    /**
     * Same argument list as AssociationContentClickListener without the trailing view, so
     * onAssociationContentClick can forward its parameters unchanged.
     */
    public AssociationContentWork(MainActivity mainActivity, Spinner spinnerKind, EditText editAssociation, EditText editTitle,
            EditText editDate, EditText editPlace, EditText editAuthor, EditText editSummary, EditText editText,
            EditText editPhotoUrl, EditText editCaption, EditText editStartTime, EditText editEndTime, EditText editContact,
            EditText editEmail, EditText editTags, Spinner spinnerVisibility, EditText editLink, EditText editPrice,
            EditText editNotes) {
        this.mainActivity = mainActivity;
        this.spinnerKind = spinnerKind;
        this.editAssociation = editAssociation;
        this.editTitle = editTitle;
        this.editDate = editDate;
        this.editPlace = editPlace;
        this.editAuthor = editAuthor;
        this.editSummary = editSummary;
        this.editText = editText;
        this.editPhotoUrl = editPhotoUrl;
        this.editCaption = editCaption;
        this.editStartTime = editStartTime;
        this.editEndTime = editEndTime;
        this.editContact = editContact;
        this.editEmail = editEmail;
        this.editTags = editTags;
        this.spinnerVisibility = spinnerVisibility;
        this.editLink = editLink;
        this.editPrice = editPrice;
        this.editNotes = editNotes;
    }

    /**
     * Widget values are read only when this runs, through put inside the target, so the JSON
     * reflects the fields at the moment runApi's thread executes it. The result is never null,
     * because request always returns an object.
     */
    @Override
    public final JSONObject run() {
        return MainActivity.runAssociationContentWork(this.mainActivity, this.spinnerKind, this.editAssociation, this.editTitle, this.editDate, this.editPlace, this.editAuthor, this.editSummary, this.editText, this.editPhotoUrl, this.editCaption, this.editStartTime, this.editEndTime, this.editContact, this.editEmail, this.editTags, this.spinnerVisibility, this.editLink, this.editPrice, this.editNotes);
    }
}
