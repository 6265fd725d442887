/*
 * Click handler behind the "Publier" button of the association content screen.
 * showAssociationContent builds the CONTENT form, casts its nineteen widgets and passes them here
 * with the activity. Each click then calls MainActivity.onAssociationContentClick, which requires
 * the association field to be filled before it starts an AssociationContentWork. The listener
 * holds widget references only, so the values sent are whatever the fields contain when the work
 * reads them.
 */
package fr.dorvozo.spotpeche;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Carries the same twenty widgets, in the same order, as AssociationContentWork. Each click
 * forwards them plus the clicked view, which is always the last argument.
 */
public final class AssociationContentClickListener implements View.OnClickListener {
    /**
     * The activity that built the form. The static target uses it for runApi and for the request
     * that reads the base address from its preferences.
     */
    public final MainActivity mainActivity;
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
     * Parameter order mirrors CONTENT: the kind spinner first, then the text fields, with the
     * visibility spinner after tags. showAssociationContent passes v[0] through v[18] in exactly
     * this order, so reordering either side pairs a widget with the wrong JSON key.
     */
    public AssociationContentClickListener(MainActivity mainActivity, Spinner spinnerKind, EditText editAssociation, EditText editTitle,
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
     * The view argument is the clicked button. The target accepts it but builds its request only
     * from the stored widgets.
     */
    @Override
    public final void onClick(View view) {
        // The target method is bound by name and position. Changing its parameters in MainActivity
        // means changing this call as well, and spinnerKind and spinnerVisibility must stay spinners.
        MainActivity.onAssociationContentClick(this.mainActivity, this.spinnerKind, this.editAssociation, this.editTitle, this.editDate, this.editPlace, this.editAuthor, this.editSummary, this.editText, this.editPhotoUrl, this.editCaption, this.editStartTime, this.editEndTime, this.editContact, this.editEmail, this.editTags, this.spinnerVisibility, this.editLink, this.editPrice, this.editNotes, view);
    }
}
