/*
 * Adapts MainActivity.onStartUpdateClick to DialogInterface.OnClickListener, carrying field values
 * already taken as Strings and booleans rather than widgets. Because these values are captured at
 * construction, a click uses them as they were when the listener was built, even if the views they
 * came from have changed since. Its fields match StartUpdateWork's in name, type and order.
 */
package fr.dorvozo.spotpeche;

import android.content.DialogInterface;

public final class StartUpdateClickListener implements DialogInterface.OnClickListener {
    public final MainActivity mainActivity;
    public final String surface;
    public final String fish;
    public final String weight;
    public final String bait;
    public final String length;
    public final String bloodline;
    public final String eyescolor;
    public final String scale1;
    public final String scale2;
    public final String scale3;
    public final String scale4;
    public final String scale5;
    public final String temp;
    public final String rising;
    public final String depth;
    /**
     * These three flags are fixed when the listener is created; the state of any checkbox at click
     * time is not consulted.
     */
    public final boolean stepByStep;
    public final boolean iceFishing;
    public final boolean catchAndRelease;
    public final String moon;
    public final String weather;
    public final String fishState;

    public StartUpdateClickListener(MainActivity mainActivity, String surface, String fish, String weight, String bait, String length,
                   String bloodline, String eyescolor, String scale1, String scale2, String scale3, String scale4, String scale5,
                   String temp, String rising, String depth, boolean stepByStep, boolean iceFishing, boolean catchAndRelease,
                   String moon, String weather, String fishState) {
        this.mainActivity = mainActivity;
        this.surface = surface;
        this.fish = fish;
        this.weight = weight;
        this.bait = bait;
        this.length = length;
        this.bloodline = bloodline;
        this.eyescolor = eyescolor;
        this.scale1 = scale1;
        this.scale2 = scale2;
        this.scale3 = scale3;
        this.scale4 = scale4;
        this.scale5 = scale5;
        this.temp = temp;
        this.rising = rising;
        this.depth = depth;
        this.stepByStep = stepByStep;
        this.iceFishing = iceFishing;
        this.catchAndRelease = catchAndRelease;
        this.moon = moon;
        this.weather = weather;
        this.fishState = fishState;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and the pressed-button code supplied by the framework are appended after the
        // captured values; which is not inspected here, so the static method receives it for every
        // button this listener is attached to.
        MainActivity.onStartUpdateClick(mainActivity, surface, fish, weight, bait, length, bloodline, eyescolor, scale1, scale2, scale3, scale4, scale5, temp, rising, depth, stepByStep, iceFishing, catchAndRelease, moon, weather, fishState, dialog, which);
    }
}
