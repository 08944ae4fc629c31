/*
 * Works out a settings directory from the detected operating system and tries to create it, with
 * the same construction-time flow and getters as OldPreferencesPathMaker. The difference is the
 * fallback: Linux, Unix and any other system get a fixed hidden folder in the home directory, and
 * the vendor and application names are ignored.
 */
package com.brabeza.spv.prf;

import java.io.File;

public class PreferencesPathMaker {

    private String path_;
    private Boolean isAvailable_;
    private String exceptionMessage_;

    public PreferencesPathMaker(String vendorName, String appName) {
        OperatingSystem operatingSystem = new OperatingSystemDetector().getOperatingSystem();
        String user_home = System.getProperty("user.home");
        String SLASH = File.separator;

        if (operatingSystem == OperatingSystem.WindowsVista) {
            path_ = user_home + SLASH +  "AppData" + SLASH + "Roaming" + SLASH + vendorName + SLASH + appName;
        }
        else if (operatingSystem == OperatingSystem.Windows) {
            path_ = user_home + SLASH + "Application Data" + SLASH + vendorName + SLASH + appName;
        }
        else if (operatingSystem == OperatingSystem.Mac) {
            path_ = user_home + SLASH + vendorName + SLASH + appName;
        } else {
            // E.g. home /home/u gives /home/u/.spv, whatever vendorName and appName are.
            path_ = user_home + SLASH + ".spv";
        }

        isAvailable_ = createPath();
    }

    private boolean createPath() {
        boolean result;
        File dir = new File(path_);
        try {
            // A path that already exists counts as available without calling mkdirs.
            result = (dir.exists());
            if (!result) {
                result = dir.mkdirs();
            }
        } catch (SecurityException e) {
            // A failure from a security check is recorded rather than rethrown, so construction
            // still completes.
            result = false;
            exceptionMessage_ = e.getMessage();
        }
        return result;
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
