package fr.dorvozo.spotpeche;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONObject;

/**
 * Holds the activity and thirty-two widgets, and returns the JSONObject a static MainActivity
 * method produces from them. Its spinner is at position 8, while DialogListener273 has its spinner
 * at 1; every other slot lines up by type.
 */
public final class RequestWork274 implements MainActivity.ApiWork {
    /**
     * All fields are final and assigned once in the constructor, and the object carries no other
     * state. Calling run() twice therefore passes the same widget instances both times.
     */
    public final MainActivity f$0;
    public final EditText f$1;
    public final EditText f$10;
    public final EditText f$11;
    public final EditText f$12;
    public final EditText f$13;
    public final EditText f$14;
    public final EditText f$15;
    public final EditText f$16;
    public final CheckBox f$17;
    public final EditText f$18;
    public final EditText f$19;
    public final EditText f$2;
    public final CheckBox f$20;
    public final CheckBox f$21;
    public final EditText f$22;
    public final EditText f$23;
    public final EditText f$24;
    public final EditText f$25;
    public final EditText f$26;
    public final EditText f$27;
    public final EditText f$28;
    public final EditText f$29;
    public final EditText f$3;
    public final EditText f$30;
    public final CheckBox f$31;
    public final EditText f$32;
    public final EditText f$4;
    public final EditText f$5;
    public final EditText f$6;
    public final EditText f$7;
    public final Spinner f$8;
    public final EditText f$9;

    public RequestWork274(MainActivity activity, EditText editText1, EditText editText2, EditText editText3,
            EditText editText4, EditText editText5, EditText editText6, EditText editText7, Spinner spinner8,
            EditText editText9, EditText editText10, EditText editText11, EditText editText12, EditText editText13,
            EditText editText14, EditText editText15, EditText editText16, CheckBox checkBox17, EditText editText18,
            EditText editText19, CheckBox checkBox20, CheckBox checkBox21, EditText editText22, EditText editText23,
            EditText editText24, EditText editText25, EditText editText26, EditText editText27, EditText editText28,
            EditText editText29, EditText editText30, CheckBox checkBox31, EditText editText32) {
        this.f$0 = activity;
        this.f$1 = editText1;
        this.f$2 = editText2;
        this.f$3 = editText3;
        this.f$4 = editText4;
        this.f$5 = editText5;
        this.f$6 = editText6;
        this.f$7 = editText7;
        this.f$8 = spinner8;
        this.f$9 = editText9;
        this.f$10 = editText10;
        this.f$11 = editText11;
        this.f$12 = editText12;
        this.f$13 = editText13;
        this.f$14 = editText14;
        this.f$15 = editText15;
        this.f$16 = editText16;
        this.f$17 = checkBox17;
        this.f$18 = editText18;
        this.f$19 = editText19;
        this.f$20 = checkBox20;
        this.f$21 = checkBox21;
        this.f$22 = editText22;
        this.f$23 = editText23;
        this.f$24 = editText24;
        this.f$25 = editText25;
        this.f$26 = editText26;
        this.f$27 = editText27;
        this.f$28 = editText28;
        this.f$29 = editText29;
        this.f$30 = editText30;
        this.f$31 = checkBox31;
        this.f$32 = editText32;
    }

    @Override
    public final JSONObject run() {
        // This call takes thirty-three arguments in suffix order. Adding a widget means a new
        // field, a new constructor parameter and a new slot here, all at the same position.
        return MainActivity.$r8$lambda$wCmqI6PqU_ngRFwr60o_SRXPdy8(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, this.f$17, this.f$18, this.f$19, this.f$20, this.f$21, this.f$22, this.f$23, this.f$24, this.f$25, this.f$26, this.f$27, this.f$28, this.f$29, this.f$30, this.f$31, this.f$32);
    }
}
