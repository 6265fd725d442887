package fr.dorvozo.spotpeche;

import android.view.View;
import android.widget.CheckBox;

/**
 * Click handler holding nine checkboxes and no other widget type. Because every slot has the same
 * type, the compiler cannot catch a reordering, and only the suffix order f$1 through f$9 keeps
 * each box in its intended parameter.
 */
public final class ClickListener380 implements View.OnClickListener {
    public final MainActivity f$0;
    public final CheckBox f$1;
    public final CheckBox f$2;
    public final CheckBox f$3;
    public final CheckBox f$4;
    public final CheckBox f$5;
    public final CheckBox f$6;
    public final CheckBox f$7;
    public final CheckBox f$8;
    public final CheckBox f$9;

    public ClickListener380(MainActivity activity, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3,
            CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, CheckBox checkBox8,
            CheckBox checkBox9) {
        this.f$0 = activity;
        this.f$1 = checkBox1;
        this.f$2 = checkBox2;
        this.f$3 = checkBox3;
        this.f$4 = checkBox4;
        this.f$5 = checkBox5;
        this.f$6 = checkBox6;
        this.f$7 = checkBox7;
        this.f$8 = checkBox8;
        this.f$9 = checkBox9;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.$r8$lambda$gPjA7TzKwSx_ZUJCO2mfZmo1s5w(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, view);
    }
}
