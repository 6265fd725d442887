package fr.dorvozo.spotpeche;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Dialog button handler holding thirty-two widgets: a spinner at position 1, checkboxes at 17, 20,
 * 21 and 31, and text fields elsewhere. It forwards them, followed by the dialog and the clicked
 * button index, to a static MainActivity method.
 */
public final class DialogListener273 implements DialogInterface.OnClickListener {
    public final MainActivity f$0;
    /**
     * RequestWork274 has the same thirty-two slots except that its spinner sits at position 8 and
     * a text field at 1. Its field list must not be copied here without swapping those two.
     */
    public final Spinner f$1;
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
    public final EditText f$8;
    public final EditText f$9;

    public DialogListener273(MainActivity activity, Spinner spinner1, EditText editText2, EditText editText3,
            EditText editText4, EditText editText5, EditText editText6, EditText editText7, EditText editText8,
            EditText editText9, EditText editText10, EditText editText11, EditText editText12, EditText editText13,
            EditText editText14, EditText editText15, EditText editText16, CheckBox checkBox17, EditText editText18,
            EditText editText19, CheckBox checkBox20, CheckBox checkBox21, EditText editText22, EditText editText23,
            EditText editText24, EditText editText25, EditText editText26, EditText editText27, EditText editText28,
            EditText editText29, EditText editText30, CheckBox checkBox31, EditText editText32) {
        this.f$0 = activity;
        this.f$1 = spinner1;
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
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The two trailing arguments come from the dialog callback: the dialog that was clicked
        // and the which-button value, both passed through unchanged.
        MainActivity.$r8$lambda$tI_RRiuUK_4Q2iUzda8YyXfjBPM(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, this.f$17, this.f$18, this.f$19, this.f$20, this.f$21, this.f$22, this.f$23, this.f$24, this.f$25, this.f$26, this.f$27, this.f$28, this.f$29, this.f$30, this.f$31, this.f$32, dialogInterface, i);
    }
}
