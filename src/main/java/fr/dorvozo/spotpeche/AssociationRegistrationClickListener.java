/*
 * Listener for the "Inscrire l'association" button. showAssociationRegistration builds the
 * ASSOCIATION form and passes its kind spinner and six text fields here. A click sends them
 * through onAssociationRegistrationClick to send, which posts them to associations once the name
 * field is filled.
 */
package fr.dorvozo.spotpeche;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Click handler that passes the activity, a spinner, six text fields and then the clicked view to
 * a static MainActivity method. It returns nothing and does no work of its own.
 */
public final class AssociationRegistrationClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final Spinner spinnerKind;
    public final EditText editName;
    public final EditText editPresident;
    public final EditText editEmail;
    public final EditText editPhone;
    public final EditText editCity;
    public final EditText editDescription;

    /**
     * Order follows ASSOCIATION, with kind first. send pairs the widgets with those field keys by
     * position, so the two must change together.
     */
    public AssociationRegistrationClickListener(MainActivity mainActivity, Spinner spinnerKind, EditText editName, EditText editPresident,
            EditText editEmail, EditText editPhone, EditText editCity, EditText editDescription) {
        this.mainActivity = mainActivity;
        this.spinnerKind = spinnerKind;
        this.editName = editName;
        this.editPresident = editPresident;
        this.editEmail = editEmail;
        this.editPhone = editPhone;
        this.editCity = editCity;
        this.editDescription = editDescription;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onAssociationRegistrationClick(this.mainActivity, this.spinnerKind, this.editName, this.editPresident, this.editEmail, this.editPhone, this.editCity, this.editDescription, view);
    }
}
