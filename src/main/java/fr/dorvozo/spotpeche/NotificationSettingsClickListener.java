/*
 * On each click, hands a MainActivity, nine notification checkboxes and the clicked view to the
 * static MainActivity.onNotificationSettingsClick. The boxes are captured once in the constructor
 * and are never read or changed here, so the static method sees their checked state as it is at
 * the time of the click.
 */
package fr.dorvozo.spotpeche;

import android.view.View;
import android.widget.CheckBox;

/**
 * Click handler holding nine checkboxes and no other widget type. Because every slot has the same
 * type, the compiler cannot catch a reordering, and only the call's order, checkNotifications
 * through checkUpdateNotifications, keeps each box in its intended parameter.
 */
public final class NotificationSettingsClickListener implements View.OnClickListener {
    /**
     * First argument of onNotificationSettingsClick. The nine checkboxes follow it and the clicked
     * view comes last, eleven arguments in all.
     */
    public final MainActivity mainActivity;
    /**
     * The declaration order here matches the constructor and the call, so each of the three lists
     * can be checked against the others line by line.
     */
    public final CheckBox checkNotifications;
    public final CheckBox checkFisherRegistrationNotifications;
    public final CheckBox checkContestRegistrationNotifications;
    public final CheckBox checkNewContestNotifications;
    public final CheckBox checkAssociationSharedContentNotifications;
    public final CheckBox checkAwardNotifications;
    public final CheckBox checkAssociationNotifications;
    public final CheckBox checkFisherAssociationRequestNotifications;
    public final CheckBox checkUpdateNotifications;

    public NotificationSettingsClickListener(MainActivity mainActivity, CheckBox checkNotifications, CheckBox checkFisherRegistrationNotifications, CheckBox checkContestRegistrationNotifications,
            CheckBox checkNewContestNotifications, CheckBox checkAssociationSharedContentNotifications, CheckBox checkAwardNotifications, CheckBox checkAssociationNotifications, CheckBox checkFisherAssociationRequestNotifications,
            CheckBox checkUpdateNotifications) {
        // Each reference is stored as given, with no null check, and forwarded unchanged on every
        // click.
        this.mainActivity = mainActivity;
        this.checkNotifications = checkNotifications;
        this.checkFisherRegistrationNotifications = checkFisherRegistrationNotifications;
        this.checkContestRegistrationNotifications = checkContestRegistrationNotifications;
        this.checkNewContestNotifications = checkNewContestNotifications;
        this.checkAssociationSharedContentNotifications = checkAssociationSharedContentNotifications;
        this.checkAwardNotifications = checkAwardNotifications;
        this.checkAssociationNotifications = checkAssociationNotifications;
        this.checkFisherAssociationRequestNotifications = checkFisherAssociationRequestNotifications;
        this.checkUpdateNotifications = checkUpdateNotifications;
    }

    @Override
    public final void onClick(View view) {
        // The view argument is whatever the platform passes to onClick; it is forwarded without
        // checking which view it is.
        MainActivity.onNotificationSettingsClick(this.mainActivity, this.checkNotifications, this.checkFisherRegistrationNotifications, this.checkContestRegistrationNotifications, this.checkNewContestNotifications, this.checkAssociationSharedContentNotifications, this.checkAwardNotifications, this.checkAssociationNotifications, this.checkFisherAssociationRequestNotifications, this.checkUpdateNotifications, view);
    }
}
