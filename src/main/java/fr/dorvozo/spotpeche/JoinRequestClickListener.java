/*
 * Listener for the "Envoyer la demande" button. showJoinRequest passes the six JOIN_REQUEST text
 * fields here, and a click forwards them to onJoinRequestClick. That method uses send to post them
 * to association-requests once the association field is filled.
 */
package fr.dorvozo.spotpeche;

import android.view.View;
import android.widget.EditText;

/**
 * This has the same argument shape as FisherRegistrationClickListener, six text fields after the
 * activity, but each class forwards to a different MainActivity method, so the two are not
 * interchangeable.
 */
public final class JoinRequestClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final EditText editAssociation;
    public final EditText editLastName;
    public final EditText editFirstName;
    public final EditText editEmail;
    public final EditText editPhone;
    public final EditText editMessage;

    /**
     * Order matches JOIN_REQUEST, association first, because send writes values to keys by
     * position and checks the first text field.
     */
    public JoinRequestClickListener(MainActivity mainActivity, EditText editAssociation, EditText editLastName, EditText editFirstName,
            EditText editEmail, EditText editPhone, EditText editMessage) {
        this.mainActivity = mainActivity;
        this.editAssociation = editAssociation;
        this.editLastName = editLastName;
        this.editFirstName = editFirstName;
        this.editEmail = editEmail;
        this.editPhone = editPhone;
        this.editMessage = editMessage;
    }

    /**
     * The view is forwarded only to match the target's signature.
     */
    @Override
    public final void onClick(View view) {
        MainActivity.onJoinRequestClick(this.mainActivity, this.editAssociation, this.editLastName, this.editFirstName, this.editEmail, this.editPhone, this.editMessage, view);
    }
}
