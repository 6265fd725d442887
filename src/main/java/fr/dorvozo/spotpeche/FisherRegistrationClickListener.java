/*
 * Listener for the "S'inscrire" button. showFisherRegistration passes the six FISHER text fields
 * here, and a click forwards them to onFisherRegistrationClick. That method calls send, which
 * posts them to fishers once the last name field is filled.
 */
package fr.dorvozo.spotpeche;

import android.view.View;
import android.widget.EditText;

/**
 * Forwards the activity and six text fields, with the clicked view appended. It has the same shape
 * as JoinRequestClickListener but is bound to a different MainActivity method.
 */
public final class FisherRegistrationClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final EditText editLastName;
    public final EditText editFirstName;
    public final EditText editEmail;
    public final EditText editPhone;
    public final EditText editCity;
    public final EditText editFishingCard;

    /**
     * Order matches FISHER, because send pairs each widget with a field key by position alone.
     */
    public FisherRegistrationClickListener(MainActivity mainActivity, EditText editLastName, EditText editFirstName, EditText editEmail,
            EditText editPhone, EditText editCity, EditText editFishingCard) {
        this.mainActivity = mainActivity;
        this.editLastName = editLastName;
        this.editFirstName = editFirstName;
        this.editEmail = editEmail;
        this.editPhone = editPhone;
        this.editCity = editCity;
        this.editFishingCard = editFishingCard;
    }

    /**
     * The clicked view is passed on but not used by the target.
     */
    @Override
    public final void onClick(View view) {
        MainActivity.onFisherRegistrationClick(this.mainActivity, this.editLastName, this.editFirstName, this.editEmail, this.editPhone, this.editCity, this.editFishingCard, view);
    }
}
