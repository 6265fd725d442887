package fr.dorvozo.spotpeche;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Click handler that passes the activity, a spinner, six text fields and then the clicked view to
 * a static MainActivity method. It returns nothing and does no work of its own.
 */
public final class ClickListener237 implements View.OnClickListener {
    public final MainActivity f$0;
    public final Spinner f$1;
    public final EditText f$2;
    public final EditText f$3;
    public final EditText f$4;
    public final EditText f$5;
    public final EditText f$6;
    public final EditText f$7;

    public ClickListener237(MainActivity activity, Spinner spinner1, EditText editText2, EditText editText3,
            EditText editText4, EditText editText5, EditText editText6, EditText editText7) {
        this.f$0 = activity;
        this.f$1 = spinner1;
        this.f$2 = editText2;
        this.f$3 = editText3;
        this.f$4 = editText4;
        this.f$5 = editText5;
        this.f$6 = editText6;
        this.f$7 = editText7;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.$r8$lambda$UNc0IjDtDdV2vC3ZufPmS_hMXYI(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, view);
    }
}
