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
public final class RequestWork14 implements MainActivity.ApiWork {
    public final MainActivity f$0;
    public final EditText f$1;
    public final EditText f$10;
    public final EditText f$11;
    public final EditText f$12;
    public final EditText f$13;
    public final EditText f$14;
    public final CheckBox f$15;
    public final Spinner f$2;
    public final EditText f$3;
    public final EditText f$4;
    public final EditText f$5;
    public final EditText f$6;
    public final EditText f$7;
    public final EditText f$8;
    public final EditText f$9;

    public RequestWork14(MainActivity activity, EditText editText1, Spinner spinner2, EditText editText3,
            EditText editText4, EditText editText5, EditText editText6, EditText editText7, EditText editText8,
            EditText editText9, EditText editText10, EditText editText11, EditText editText12, EditText editText13,
            EditText editText14, CheckBox checkBox15) {
        this.f$0 = activity;
        this.f$1 = editText1;
        this.f$2 = spinner2;
        this.f$3 = editText3;
        this.f$4 = editText4;
        this.f$5 = editText5;
        this.f$6 = editText6;
        this.f$7 = editText7;
        this.f$8 = editText8;
        this.f$9 = editText9;
        this.f$10 = editText10;
        this.f$11 = editText11;
        this.f$12 = editText12;
        this.f$13 = editText13;
        this.f$14 = editText14;
        this.f$15 = checkBox15;
    }

    @Override
    public final JSONObject run() {
        // Arguments go in the numeric order of the suffix, f$0 through f$15, and the target's
        // parameter list must match that order.
        return MainActivity.$r8$lambda$mqNngKc5rx2obuWxj70V3CjXJFE(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15);
    }
}
