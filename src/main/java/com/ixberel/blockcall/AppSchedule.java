package com.ixberel.blockcall;

/**
 * Schedule screen, opened from ActivityNew's menu. Nothing reads a schedule, so it only shows its
 * layout.
 */
public class AppSchedule extends AppInfoScreen {

    public AppSchedule() {
        super(R.layout.app_schedule);
    }
}
