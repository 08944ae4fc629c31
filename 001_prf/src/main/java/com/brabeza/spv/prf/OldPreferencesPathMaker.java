/*
 * Works out a settings directory under the user's home from the detected operating system and the
 * vendor and application names, then tries to create it. The constructor fixes the path and then
 * calls createPath, so each getter reports state settled at construction: the path, whether the
 * directory is there, and any security error text.
 */
package com.brabeza.spv.prf;

import java.io.File;

public class OldPreferencesPathMaker {

    private String path_;
    private Boolean isAvailable_;
    private OperatingSystem operatingSystem_;
    private String exceptionMessage_;

    public OldPreferencesPathMaker(String vendorName, String appName) {
        operatingSystem_ = new OperatingSystemDetector().getOperatingSystem();
        String user_home = System.getProperty("user.home");
        String SLASH = File.separator;

        if (operatingSystem_ == OperatingSystem.WindowsVista) {
            path_ = user_home + SLASH + "AppData" + SLASH + "Roaming" + SLASH + vendorName + SLASH + appName;
        } else if (operatingSystem_ == OperatingSystem.Windows) {
            path_ = user_home + SLASH + "Application Data" + SLASH + vendorName + SLASH + appName;
        } else {
            // Mac, Linux and Unix all share this form, e.g. /home/u/Vendor/App.
            path_ = user_home + SLASH + vendorName + SLASH + appName;
        }

        isAvailable_ = createPath();
    }

    private boolean createPath() {
        boolean result;
        File dir = new File(path_);
        try {
            result = (dir.exists());
            if (!result) {
                // mkdirs also makes any missing parent folders, and it returns false on failure
                // rather than throwing.
                result = dir.mkdirs();
            }
        } catch (SecurityException e) {
            result = false;
            // exceptionMessage_ is set only here, so it stays null when no SecurityException
            // occurs.
            exceptionMessage_ = e.getMessage();
        }
        return result;
    }

    public OperatingSystem getOperatingSystem() {
        return operatingSystem_;
    }

    public String getPath() {
        return path_;
    }

    public Boolean getIsAvailable() {
        return isAvailable_;
    }

    public String getExceptionMessage() {
        return exceptionMessage_;
    }

}
