/*
 * Holds the same captured Strings and flags as StartUpdateClickListener, but as a
 * MainActivity.ApiWork: run() returns the JSONObject from MainActivity.runStartUpdateWork. Since
 * every field is final and holds a String or a boolean, repeated run() calls always pass the same
 * inputs.
 */
package fr.dorvozo.spotpeche;

import org.json.JSONObject;

public final class StartUpdateWork implements MainActivity.ApiWork {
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
    public final boolean stepByStep;
    public final boolean iceFishing;
    public final boolean catchAndRelease;
    public final String moon;
    public final String weather;
    public final String fishState;

    public StartUpdateWork(MainActivity mainActivity, String surface, String fish, String weight, String bait, String length, String bloodline,
             String eyescolor, String scale1, String scale2, String scale3, String scale4, String scale5, String temp, String rising,
             String depth, boolean stepByStep, boolean iceFishing, boolean catchAndRelease, String moon, String weather,
             String fishState) {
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
    public final JSONObject run() {
        // Same value order as the click listener's forwarding call, but without the dialog and
        // which arguments, so the two call sites stay aligned only if both are edited together.
        return MainActivity.runStartUpdateWork(mainActivity, surface, fish, weight, bait, length, bloodline, eyescolor, scale1, scale2, scale3, scale4, scale5, temp, rising, depth, stepByStep, iceFishing, catchAndRelease, moon, weather, fishState);
    }
}
