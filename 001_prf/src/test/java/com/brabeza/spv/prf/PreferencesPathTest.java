/*
 * Tests that the preferences folder makers choose a folder under the user's home by operating
 * system, create it, and report when it cannot be made. Each test sets the os.name and user.home
 * system properties to a chosen OS name and a temporary home before it builds a maker, so the
 * expected paths hold only if the makers read those properties. The original values are saved
 * before each test and put back after it, because system properties are shared by the whole JVM.
 */
package com.brabeza.spv.prf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PreferencesPathTest {

    /**
     * TemporaryFolder deletes its contents after each test, so every test starts with a new, empty
     * home folder.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String osName;
    private String userHome;
    private File home;

    @Before
    public void saveProperties() throws Exception {
        osName = System.getProperty("os.name");
        userHome = System.getProperty("user.home");
        home = tmp.newFolder("home");
    }

    @After
    public void restoreProperties() {
        System.setProperty("os.name", osName);
        System.setProperty("user.home", userHome);
    }

    /**
     * Sets both properties that the makers depend on; user.home takes the folder as a path string.
     */
    private void runAs(String os, File userHome) {
        System.setProperty("os.name", os);
        System.setProperty("user.home", userHome.getPath());
    }

    @Test
    public void newLayoutByOperatingSystem() {
        // Each pair is an os.name and the folder expected under home. Vista and "Windows 10"
        // expect different Windows layouts, and Linux expects ".spv" whatever the vendor and app
        // names are.
        String[][] cases = {
            {"Windows Vista", "AppData/Roaming/Vendor/App"},
            {"Windows 10", "Application Data/Vendor/App"},
            {"Mac OS X", "Vendor/App"},
            {"Linux", ".spv"},
        };
        for (String[] c : cases) {
            runAs(c[0], home);
            PreferencesPathMaker maker = new PreferencesPathMaker("Vendor", "App");
            File expected = new File(home, c[1]);
            assertEquals(c[0], expected.getPath(), maker.getPath());
            // Checks that the folder was actually created on disk, not only that the path was
            // computed.
            assertTrue(c[0], expected.isDirectory());
            assertTrue(c[0], maker.getIsAvailable());
        }
    }

    @Test
    public void oldLayoutKeepsVendorAndAppOnLinux() {
        runAs("Linux", home);
        OldPreferencesPathMaker maker = new OldPreferencesPathMaker("Vendor", "App");
        assertEquals(OperatingSystem.Linux, maker.getOperatingSystem());
        assertEquals(new File(home, "Vendor/App").getPath(), maker.getPath());
        assertTrue(new File(home, "Vendor/App").isDirectory());
        assertTrue(maker.getIsAvailable());
    }

    @Test
    public void folderThatCannotBeMadeIsNotAvailable() throws Exception {
        // Home is a plain file here, so no folder can be created under it. Both makers must report
        // that they are unavailable and leave the exception message null.
        runAs("Linux", tmp.newFile("plain"));
        PreferencesPathMaker maker = new PreferencesPathMaker("Vendor", "App");
        assertFalse(maker.getIsAvailable());
        assertNull(maker.getExceptionMessage());
        OldPreferencesPathMaker oldMaker = new OldPreferencesPathMaker("Vendor", "App");
        assertFalse(oldMaker.getIsAvailable());
        assertNull(oldMaker.getExceptionMessage());
    }

    @Test
    public void detectsOperatingSystemFromName() {
        // Names and expected values are paired by index; "SunOS" expects the Unix value.
        String[] names = {"Windows Vista", "Windows 10", "Mac OS X", "Linux", "SunOS"};
        OperatingSystem[] expected = {OperatingSystem.WindowsVista, OperatingSystem.Windows,
            OperatingSystem.Mac, OperatingSystem.Linux, OperatingSystem.Unix};
        for (int i = 0; i < names.length; i++) {
            System.setProperty("os.name", names[i]);
            assertEquals(names[i], expected[i], new OperatingSystemDetector().getOperatingSystem());
        }
    }
}
