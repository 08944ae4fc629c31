/*
 * Classifies the running platform once, at construction, by matching substrings of the os.name
 * system property, and exposes the result through a getter. An existing detector does not see
 * later changes to the property.
 */
package com.brabeza.spv.prf;

public class OperatingSystemDetector{

    private OperatingSystem operatingSystem_;

    public OperatingSystemDetector() {
        operatingSystem_ = detect();
    }

    private OperatingSystem detect() {
        String osName = System.getProperty("os.name");
        boolean isWindowsVista = osName.contains("Windows Vista");
        boolean isWindows = osName.contains("Windows");
        boolean isMac = osName.contains("Mac");
        boolean isLinux = osName.contains("Linux");
        OperatingSystem detectedOS;
        // Vista is checked first because its name also contains "Windows"
        if (isWindowsVista) {
            detectedOS = OperatingSystem.WindowsVista;
        } else if (isWindows) {
            detectedOS = OperatingSystem.Windows;
        } else if (isMac) {
            detectedOS = OperatingSystem.Mac;
        } else if (isLinux) {
            detectedOS = OperatingSystem.Linux;
        } else {
            // Any name that matches none of the substrings, such as SunOS, falls back to Unix.
            detectedOS = OperatingSystem.Unix;
        }
        return detectedOS;
    }

    public OperatingSystem getOperatingSystem() {
        return operatingSystem_;
    }

}
