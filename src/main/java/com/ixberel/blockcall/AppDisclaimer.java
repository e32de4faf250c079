package com.ixberel.blockcall;

/**
 * Disclaimer screen, opened from AppMain's menu. Its layout shows the disclaimer text.
 */
public class AppDisclaimer extends AppInfoScreen {

    public AppDisclaimer() {
        super(R.layout.app_disclaimer);
    }
}
