/*
 * Holds one task's values as public fields. The constructor fills the core values, then setters
 * add the outline level, predecessors, flags, ID, WBS and custom texts, and addChildTask links
 * tasks into a tree through childTasks.
 */
package com.brabeza.sxls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One task, built by CSVReader from a row of the file.
 */
public class SXLSTask {

    public int row;
    public String outlineNumber;
    public String name;
    public Date start;
    public Date finish;
    public double duration;
    public String notes;
    /**
     * Holds the percent multiplied by 100: the reader test expects 5000 for a cell of "50".
     */
    public int percentComplete;
    public int outlineLevel;
    /**
     * Stays null until setPredecessors is called, so callers check for null before looping, as
     * Example does.
     */
    public SXLSRelationList predecessors;
    public boolean summary;
    public boolean milestone;
    public boolean critical;
    public int ID;
    public String WBS;
    /**
     * Has as many slots as SXLSFile.textCol, and each slot stays null until setCustomText fills
     * it.
     */
    public String[] customText = new String[30];
    /**
     * Starts empty, so a leaf task has an empty list and never null.
     */
    public List<SXLSTask> childTasks = new ArrayList<>();

    public SXLSTask(int row, String outlineNumber, String name, Date start, Date finish,
            double duration, String notes, int percentComplete) {
        this.row = row;
        this.outlineNumber = outlineNumber;
        this.name = name;
        this.start = start;
        this.finish = finish;
        this.duration = duration;
        this.notes = notes;
        this.percentComplete = percentComplete;
    }

    public void setOutlineLevel(int outlineLevel) {
        this.outlineLevel = outlineLevel;
    }

    public void setPredecessors(SXLSRelationList predecessors) {
        this.predecessors = predecessors;
    }

    public void setSummary(boolean summary) {
        this.summary = summary;
    }

    public void setMilestone(boolean milestone) {
        this.milestone = milestone;
    }

    public boolean getMilestone() {
        return milestone;
    }

    public void setCritical(boolean critical) {
        this.critical = critical;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setWBS(String WBS) {
        this.WBS = WBS;
    }

    /**
     * The index must be 0 to 29; any other value throws ArrayIndexOutOfBoundsException.
     */
    public void setCustomText(int index, String text) {
        customText[index] = text;
    }

    public void addChildTask(SXLSTask child) {
        childTasks.add(child);
    }
}
