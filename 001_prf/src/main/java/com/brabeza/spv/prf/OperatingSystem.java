/*
 * Lists the operating system families the detector can report.
 */
package com.brabeza.spv.prf;

public enum OperatingSystem {
    WindowsVista, Windows, Mac, Linux, Unix
}
