/*
 * Prints where the new and old preferences makers put their folders and whether each is available.
 * It then reads the CSV file named by the first argument and prints each task with its
 * predecessors, children and custom texts, followed by the resources and assignments. A read
 * failure prints the exception's message and its cause's message, then returns before any task is
 * printed.
 */
package com.brabeza.example;

import com.brabeza.spv.prf.OldPreferencesPathMaker;
import com.brabeza.spv.prf.PreferencesPathMaker;
import com.brabeza.sxls.CSVReader;
import com.brabeza.sxls.SXLSException;
import com.brabeza.sxls.SXLSFile;
import com.brabeza.sxls.SXLSRelation;
import com.brabeza.sxls.SXLSResource;
import com.brabeza.sxls.SXLSResourceAssignment;
import com.brabeza.sxls.SXLSTask;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The library's example: makes the preferences folders, then prints the tasks, resources and
 * assignments of the CSV file named on the command line.
 */
public class Example {

    /**
     * A missing date prints as "-".
     */
    private static String date(Date d) {
        return d == null ? "-" : new SimpleDateFormat("MM/dd/yyyy").format(d);
    }

    public static void main(String[] args) {
        PreferencesPathMaker prefs = new PreferencesPathMaker("Brabeza", "Example");
        OldPreferencesPathMaker oldPrefs = new OldPreferencesPathMaker("Brabeza", "Example");
        // The operating system shown is the one detected by the old maker.
        System.out.println("OS: " + oldPrefs.getOperatingSystem());
        System.out.println("Preferences: " + prefs.getPath() + " available: " + prefs.getIsAvailable());
        System.out.println("Old preferences: " + oldPrefs.getPath() + " available: " + oldPrefs.getIsAvailable());

        SXLSFile file;
        try {
            // Needs at least one argument; without one, args[0] throws
            // ArrayIndexOutOfBoundsException, which this catch does not handle.
            file = new CSVReader().Read(args[0]);
        } catch (SXLSException e) {
            System.out.println(e.getMessage());
            if (e.getCause() != null)
                System.out.println("  " + e.getCause().getMessage());
            return;
        }

        for (SXLSTask t : file.allTasks) {
            StringBuilder more = new StringBuilder();
            // Predecessors is null for a task that has none.
            if (t.predecessors != null)
                for (SXLSRelation r : t.predecessors)
                    more.append(" pred:").append(r.predecessorID);
            for (SXLSTask c : t.childTasks)
                more.append(" child:").append(c.outlineNumber);
            // Slots that no column claimed are null in textCol, so only named custom columns are
            // printed.
            for (int i = 0; i < file.textCol.length; i++)
                if (file.textCol[i] != null)
                    more.append(" ").append(file.textCol[i]).append("=").append(t.customText[i]);
            // percentComplete holds the percent times 100, so 5000 prints as 50%; "%%" prints a
            // literal percent sign.
            System.out.printf("Task %d [%s] %s %s-%s %s days %d%% milestone:%s%s%n", t.ID, t.outlineNumber,
                    t.name, date(t.start), date(t.finish), t.duration, t.percentComplete / 100,
                    t.getMilestone(), more);
        }
        for (SXLSResource r : file.allResources)
            System.out.println("Resource " + r.id + " " + r.name);
        for (SXLSResourceAssignment a : file.allResourceAssignments)
            System.out.println("Assignment " + a.resource.name + " -> task " + a.task.ID);
    }
}
