package fr.dorvozo.spotpeche;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

/**
 * Click handler over nineteen text fields and one checkbox, with the checkbox as the last widget
 * at position 20. No widget is read here; the references are handed on as given, including any
 * null passed to the constructor.
 */
public final class ClickListener31 implements View.OnClickListener {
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
    public final EditText f$18;
    public final EditText f$19;
    public final EditText f$2;
    public final CheckBox f$20;
    public final EditText f$3;
    public final EditText f$4;
    public final EditText f$5;
    public final EditText f$6;
    public final EditText f$7;
    public final EditText f$8;
    public final EditText f$9;

    public ClickListener31(MainActivity activity, EditText editText1, EditText editText2, EditText editText3,
            EditText editText4, EditText editText5, EditText editText6, EditText editText7, EditText editText8,
            EditText editText9, EditText editText10, EditText editText11, EditText editText12, EditText editText13,
            EditText editText14, EditText editText15, EditText editText16, EditText editText17, EditText editText18,
            EditText editText19, CheckBox checkBox20) {
        this.f$0 = activity;
        this.f$1 = editText1;
        this.f$2 = editText2;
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
        this.f$15 = editText15;
        this.f$16 = editText16;
        this.f$17 = editText17;
        this.f$18 = editText18;
        this.f$19 = editText19;
        this.f$20 = checkBox20;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view follows f$20, so the target takes twenty-two arguments: the activity,
        // nineteen text fields, the checkbox and the view.
        MainActivity.$r8$lambda$JP4RVKgzADbGx6fnW4Lvb5C5k_c(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, this.f$17, this.f$18, this.f$19, this.f$20, view);
    }
}
