package fr.dorvozo.spotpeche;

import android.view.View;
import android.widget.EditText;

/**
 * This has the same argument shape as ClickListener315, six text fields after the activity, but
 * each class forwards to a different MainActivity method, so the two are not interchangeable.
 */
public final class ClickListener244 implements View.OnClickListener {
    public final MainActivity f$0;
    public final EditText f$1;
    public final EditText f$2;
    public final EditText f$3;
    public final EditText f$4;
    public final EditText f$5;
    public final EditText f$6;

    public ClickListener244(MainActivity activity, EditText editText1, EditText editText2, EditText editText3,
            EditText editText4, EditText editText5, EditText editText6) {
        this.f$0 = activity;
        this.f$1 = editText1;
        this.f$2 = editText2;
        this.f$3 = editText3;
        this.f$4 = editText4;
        this.f$5 = editText5;
        this.f$6 = editText6;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.$r8$lambda$T7mo_48vDi4lcElSQGvd4rgtwE4(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, view);
    }
}
