package fr.dorvozo.spotpeche;

import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONObject;

/**
 * This matches the shape of ClickListener317: text fields at 1 to 7 and 10 to 17, and spinners at
 * 8 and 9. The reference to the activity keeps it and its views reachable for as long as this
 * object is.
 */
public final class RequestWork226 implements MainActivity.ApiWork {
    public final MainActivity f$0;
    public final EditText f$1;
    public final EditText f$10;
    public final EditText f$11;
    public final EditText f$12;
    public final EditText f$13;
    public final EditText f$14;
    public final EditText f$15;
    public final EditText f$16;
    public final EditText f$17;
    public final EditText f$2;
    public final EditText f$3;
    public final EditText f$4;
    public final EditText f$5;
    public final EditText f$6;
    public final EditText f$7;
    public final Spinner f$8;
    public final Spinner f$9;

    public RequestWork226(MainActivity activity, EditText editText1, EditText editText2, EditText editText3,
            EditText editText4, EditText editText5, EditText editText6, EditText editText7, Spinner spinner8,
            Spinner spinner9, EditText editText10, EditText editText11, EditText editText12, EditText editText13,
            EditText editText14, EditText editText15, EditText editText16, EditText editText17) {
        this.f$0 = activity;
        this.f$1 = editText1;
        this.f$2 = editText2;
        this.f$3 = editText3;
        this.f$4 = editText4;
        this.f$5 = editText5;
        this.f$6 = editText6;
        this.f$7 = editText7;
        this.f$8 = spinner8;
        this.f$9 = spinner9;
        this.f$10 = editText10;
        this.f$11 = editText11;
        this.f$12 = editText12;
        this.f$13 = editText13;
        this.f$14 = editText14;
        this.f$15 = editText15;
        this.f$16 = editText16;
        this.f$17 = editText17;
    }

    @Override
    public final JSONObject run() {
        // Swapping two arguments of the same type here still compiles, so an order mistake shows
        // up only as wrong values at runtime.
        return MainActivity.$r8$lambda$d_56InVjon4VY8sVS8jj_PuCUcU(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, this.f$17);
    }
}
