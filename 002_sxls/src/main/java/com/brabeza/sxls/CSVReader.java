/*
 * Loads a comma-separated task list into an SXLSFile. Read checks and opens the path,
 * getFileContent turns the file into lines, and getFileFromData maps header cells to numeric field
 * codes before getTaskFromRow turns each later line into a task. Field codes live in
 * sxlsFile.mapXtoS, which the header pass fills and every row lookup reads, so the header must be
 * processed before any row. Rows also fill the shared resource tables on sxlsFile and the
 * outline-number index, and a final pass uses that index to attach child tasks to parents. The
 * per-read state sits in instance fields that Read resets, so calls on one instance must not
 * overlap.
 */
package com.brabeza.sxls;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CSVReader {

    /**
     * The file being built. Read replaces it before parsing, and each helper writes into its maps
     * and lists.
     */
    private SXLSFile sxlsFile;
    /**
     * Maps lower-cased header text to its Integer column index; getFileFromData fills it.
     */
    Map fieldKeys = new HashMap();
    /**
     * Maps outline number to task and is filled by getTaskFromRow. A repeated outline number keeps
     * only the later task, and the TreeMap keeps keys in string order, so "1.10" sorts before
     * "1.2".
     */
    TreeMap<String, SXLSTask> mapOutlineNumToTask;
    /**
     * Counts the custom text slots handed out by the header pass. It sets the slot a new unknown
     * header gets and how many custom texts are copied onto each task.
     */
    int nextTextColOpen = 0;
    /**
     * Next ID for a newly seen resource name. getFileFromData resets it to 1, so IDs count up in
     * first-seen order within one file.
     */
    int nextResourceID = 0;

    //returns the column number which corresponds to the field name key
    private String getFieldViaKey(String key) {
        // Returns the empty string when the lower-cased key was never seen in the header.
        String rv = "";
        if(fieldKeys.containsKey(key))
            rv = (String)fieldKeys.get(key);
        return rv;
    }

    // looks up in mapXtoS what Task field corresponds
    // to a given column
    private int getFieldFromColumn(int column)
    {
        // Values are the field codes set by getFileFromData; for example, a "Start" header at
        // column 2 maps 2 to 3. A column with no entry gives -1, and the row loop skips it.
        Integer retval = sxlsFile.mapXtoS.get(column);
        if(retval == null)
            return -1;
        else
            return retval.intValue();
    }

    /**
     * Builds one task from a split line, or returns null for a blank line or a non-numeric ID
     * cell. The row argument is the line index with the header at 0, so error messages report row
     * + 1, the line number a user sees: index 1 is reported as row 2. Besides returning the task,
     * it records the task in mapOutlineNumToTask and adds resources and assignments to sxlsFile. A
     * null return happens before any of those writes.
     */
    private SXLSTask getTaskFromRow(String[] rowArray, int row) throws SXLSException
    {
        SXLSTask task = null;
        String name = null;
        Date start = null;
        Date finish = null;
        double duration = 0;
        String resourceNames = null;
        String notes = null;
        int percentComplete = 0;
        int outlineLevel = 1;
        String predecessorIDs = null;
        String outlineNumber = null;
        String WBS = null;
        // Without an ID column, the task ID falls back to the line index.
        int ID = row;
        Boolean isMilestone = false;
        Boolean isCritical = false;
        boolean abort = false;
        SXLSRelationList predecessors = null;
        boolean summary = false;

        // The 30 slots match case labels 13 to 42. defaultCustomText must hold at least 30
        // entries, or arraycopy throws.
        String[] customText = new String[30];
        System.arraycopy(SXLSFile.defaultCustomText, 0, customText, 0, customText.length);

        // Default key for the outline index when no Outline Number column exists. A plain number
        // like "3" has no dot, so such tasks are never attached as children in the linking pass.
        outlineNumber = Integer.toString(row);

        // String.split drops trailing empty strings, so a line of only commas arrives as an empty
        // array and counts as blank here.
        if(isBlankRow(rowArray))
            return null;

        try {
            String tmp = null;
            // SimpleDateFormat is lenient by default, so an out-of-range value such as 13/01/2020
            // rolls into the next year instead of failing. Text it cannot read at all ends in an
            // SXLSException naming the row.
            DateFormat fmt = new SimpleDateFormat("MM/dd/yyyy");

            for(int col = 0; col < rowArray.length; col++)
            {
                String t = rowArray[col];
                int whatIsThisCell = getFieldFromColumn(col);
                if(-1 == whatIsThisCell)
                    continue;

                // Reset for each cell. Only the ID case sets it, and then the column loop ends at
                // once, so later cells of that row are not read.
                abort = false;

                if(null == t)
                    continue;
                switch (whatIsThisCell) {
                case 0: // duration
                    try {
                        // A duration that is not a number becomes 0, which later also marks the
                        // task as a milestone.
                        duration = Double.parseDouble(t);
                    } catch (Exception e) {
                        duration = 0;
                    }
                    break;
                case 3: // start date
                    try {
                        start = fmt.parse(t);
                    } catch (Exception e) {
                        throw new SXLSException(e,
                                "The Start Date on row " + Integer.toString(row + 1) + " is not valid.");
                    }
                    break;
                case 1: // finish date
                    try {
                        finish = fmt.parse(t);
                    } catch (Exception e) {
                        throw new SXLSException(e,
                                "The Finish Date on row " + Integer.toString(row + 1) + " is not valid.");
                    }
                    break;
                case 2: // resource names
                    try {
                        resourceNames = t;
                    } catch (Exception e) {
                        resourceNames = "";
                    }
                    break;
                case 4: // task name
                    try {
                        name = t;
                    } catch (Exception e) {
                        name = "";
                    }
                    break;
                case 5: // notes
                    try {
                        notes = t;
                    } catch (Exception e) {
                        notes = null;
                    }
                    break;
                case 6: // percent complete
                    try {
                        // The whole number is scaled by 100, so "45" is stored as 4500. A fraction
                        // such as "45.5" fails parseInt and is reported as invalid.
                        percentComplete = Integer.parseInt(t) * 100;
                    } catch (Exception e) {
                        throw new SXLSException(e,
                                "The Percent Complete value on row " + Integer.toString(row + 1) + " is not valid.");
                    }
                    break;
                case 7: // outline level
                    try {
                        outlineLevel = Integer.parseInt(t);
                    } catch (Exception e) {
                        throw new SXLSException(e,
                                "The Outline Level value on row " + Integer.toString(row + 1) + " is not valid.");
                    }
                    break;
                case 8: // outline number
                    try {
                        outlineNumber = t;
                    } catch (Exception e) {
                        try
                        {
                            outlineNumber = Double.toString(Double.parseDouble(t));
                            if(outlineNumber.endsWith(".0")){
                                outlineNumber = outlineNumber.substring(0,
                                        outlineNumber.lastIndexOf('.'));
                            }
                        }
                        catch(Exception f){
                            throw new SXLSException(e,
                                    "The Outline Number value on row " + Integer.toString(row + 1) + " is not valid.");
                        }
                    }
                    break;
                case 9: // predecessors
                    predecessorIDs = "";
                    try {
                        predecessorIDs = t;
                    } catch (Exception e) {
                        try
                        {
                            predecessorIDs = Double.toString(Double.parseDouble(t));
                            if(predecessorIDs.endsWith(".0")){
                                predecessorIDs = predecessorIDs.substring(0,
                                        predecessorIDs.length() - 2);
                            }
                        }
                        catch(Exception f){
                            //no problem, this is really optional.
                        }
                    }
                    // A blank value or "0" means no predecessors, and setPredecessors is then not
                    // called for this task.
                    if(predecessorIDs == null
                            || predecessorIDs.trim().length() < 1
                            || predecessorIDs.equals("0"))
                    {
                        predecessors = null;
                    }
                    else
                    {
                        // Splits on commas and trims each piece: "3, 7" gives relations to 3 and
                        // 7. A piece such as "3FS", or the empty piece in "3,,7", fails parseInt
                        // and aborts the whole read with a row message.
                        predecessors = new SXLSRelationList();
                        int iIndex = 0;
                        int iLastComma = 0;
                        iIndex = predecessorIDs.indexOf(',');

                        tmp = null;

                        while (iIndex >= 0)
                        {
                            tmp = predecessorIDs.substring(iLastComma, iIndex).trim();
                            try
                            {
                                int pid = Integer.parseInt(tmp);
                                predecessors.add(new SXLSRelation(pid));
                            }
                            catch(NumberFormatException nfe)
                            {
                                throw new SXLSException(nfe,
                                        "The Predecessors value on row "
                                                + Integer.toString(row + 1)
                                                + " is not valid.");
                            }
                            iLastComma = iIndex+1;
                            iIndex = predecessorIDs.indexOf(',', iLastComma);
                        }


                        // The piece after the last comma, or the whole value when there is no
                        // comma, is parsed the same way.
                        tmp = predecessorIDs.substring(iLastComma).trim();
                        try
                        {
                            int pid = Integer.parseInt(tmp);
                            predecessors.add(new SXLSRelation(pid));
                        }
                        catch(NumberFormatException nfe)
                        {
                            throw new SXLSException(nfe,
                                    "The Predecessors value on row "
                                            + Integer.toString(row + 1)
                                            + " is not valid.");
                        }

                    }
                    break;
                case 10: // summary
                    // parseBoolean gives true only for "true" in any letter case; "yes" or "1"
                    // give false. Milestone and Critical follow the same rule.
                    summary = Boolean.parseBoolean(t);
                    break;
                case 11: // ID; a non-numeric ID skips the row
                    try {
                        ID = Integer.parseInt(t);
                    } catch (Exception e) {
                        abort = true;
                    }
                    break;
                case 12: // WBS
                    try {
                        WBS = t;
                    } catch (Exception e) {
                        try
                        {
                            WBS = Double.toString(Double.parseDouble(t));
                        }
                        catch(Exception f){
                            throw new SXLSException(e,
                                    "The WBS value on row " + Integer.toString(row + 1) + " is not valid.");
                        }
                    }
                    break;
                // custom text fields
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                    // The field code minus 13 picks the slot, so field code 15 fills slot 2.
                    customText[whatIsThisCell - 13] = t;
                    break;
                case 43: // milestone
                    isMilestone = Boolean.parseBoolean(t);
                    break;
                case 44: // critical
                    isCritical = Boolean.parseBoolean(t);
                    break;
                default:;
                }
                if(abort)
                    break;
            }

            if(abort)
                return null;

            // The line index is passed as the first constructor argument, separately from the ID
            // set below.
            task = new SXLSTask(row,
                    outlineNumber,
                    name,
                    start,
                    finish,
                    duration,
                    notes,
                    percentComplete);

            // An empty Outline Number cell leaves the task out of the outline index, so the
            // linking pass cannot attach it as a child.
            if(null != outlineNumber && outlineNumber.length() > 0)
                mapOutlineNumToTask.put(outlineNumber, task);

            task.setOutlineLevel(outlineLevel);
            if(predecessors != null)
                task.setPredecessors(predecessors);
            task.setSummary(summary);
            task.setMilestone(isMilestone);
            // Operator precedence makes this (flag || duration == 0) ? true : flag. A zero,
            // missing or unparseable duration therefore marks the task as a milestone even when
            // the Milestone cell says false.
            task.setMilestone(task.getMilestone() ||
                    duration == 0 ? true : task.getMilestone());
            task.setCritical(isCritical);
            task.setID(ID);
            if(WBS != null)
                task.setWBS(WBS);
            // Only slots assigned to headers are copied; slots at or beyond nextTextColOpen are
            // not set on the task.
            for(int i = 0; i < nextTextColOpen; i++)
                task.setCustomText(i, customText[i]);

            if(null != resourceNames && resourceNames.length() > 0)
            {
                int iIndex = 0;
                int iLastComma = 0;
                iIndex = resourceNames.indexOf(',');
                // Covers the case with no comma, or a comma only at position 0. The whole trimmed
                // value is then one name, and the method returns here without entering the
                // multi-name loop.
                if(iIndex <= 0)
                {
                    String resourceName = resourceNames.trim();
                    if(resourceName.length() > 0)
                    {
                        SXLSResource rc = null;
                        // Resources are shared across rows by trimmed name. The first row naming
                        // "Ann" creates her with the next ID; later rows reuse that object and
                        // only add an assignment.
                        if(!sxlsFile.resourceMap.containsKey(resourceName)){
                            rc = new SXLSResource(nextResourceID++, resourceName.trim());
                            sxlsFile.resourceMap.put(resourceName, rc);
                            sxlsFile.allResources.add(rc);
                        }else{
                            rc = sxlsFile.resourceMap.get(resourceName);
                        }

                        SXLSResourceAssignment assignment = new SXLSResourceAssignment(task, rc);
                        sxlsFile.allResourceAssignments.add(assignment);
                    }
                    return task;
                }
                String resourceName = null;
                SXLSResource rc = null;
                SXLSResourceAssignment assignment = null;
                // Each comma-separated name gets its own assignment. For example, "Ann, Bob" as
                // the first resources of a file creates IDs 1 and 2.
                while (iIndex >= 0)
                {
                    resourceName = resourceNames.substring(iLastComma, iIndex).trim();
                    if(!sxlsFile.resourceMap.containsKey(resourceName)){
                        rc = new SXLSResource(nextResourceID++, resourceName);
                        sxlsFile.resourceMap.put(resourceName, rc);
                        sxlsFile.allResources.add(rc);
                    }
                    else
                        rc = sxlsFile.resourceMap.get(resourceName);
                    assignment = new SXLSResourceAssignment(task, rc);
                    sxlsFile.allResourceAssignments.add(assignment);

                    iLastComma = iIndex+1;
                    iIndex = resourceNames.indexOf(',', iLastComma);
                }
                // The text after the last comma is handled like the other names.
                resourceName = resourceNames.substring(iLastComma).trim();
                if(!sxlsFile.resourceMap.containsKey(resourceName)){
                    rc = new SXLSResource(nextResourceID++, resourceName);
                    sxlsFile.resourceMap.put(resourceName, rc);
                    sxlsFile.allResources.add(rc);
                }
                else
                    rc = sxlsFile.resourceMap.get(resourceName);
                assignment = new SXLSResourceAssignment(task, rc);
                sxlsFile.allResourceAssignments.add(assignment);
            }

        } catch (Exception e) {
            // Every failure, including the row-specific SXLSExceptions above, is rethrown as a new
            // SXLSException carrying only the message text.
            throw new SXLSException(e.getMessage());
        }

        return task;

    }

    /**
     * Runs the header pass, then every later line through getTaskFromRow, then links parents to
     * children. Read must set sxlsFile and mapOutlineNumToTask before this runs.
     */
    private SXLSFile getFileFromData(String[] fileLinesArray) throws SXLSException
    {
        // Header cells must match the names below exactly, including case and spacing. Any other
        // text becomes a custom text column while slots in textCol remain; after that, unknown
        // columns stay unmapped and their cells are ignored.
        String[] headerRow = fileLinesArray[0].split(",");
        // Resource IDs start at 1, and custom text slots at 0, for every file read.
        nextResourceID = 1;
        nextTextColOpen = 0;

        for(int col = 0; col < headerRow.length; col++)
        {
            fieldKeys.put(headerRow[col].toLowerCase(), col);

            String nextItem = headerRow[col];
            if(nextItem.equals("Task Name")) {
                sxlsFile.mapXtoS.put(col, 4);
            } else if(nextItem.equals("Start")) {
                sxlsFile.mapXtoS.put(col, 3);
            } else if(nextItem.equals("Finish")) {
                sxlsFile.mapXtoS.put(col, 1);
            } else if(nextItem.equals("Duration")) {
                sxlsFile.mapXtoS.put(col, 0);
            } else if(nextItem.equals("Resources")) {
                sxlsFile.mapXtoS.put(col, 2);
            } else if(nextItem.equals("Notes")) {
                sxlsFile.mapXtoS.put(col, 5);
            } else if(nextItem.equals("% Complete")) {
                sxlsFile.mapXtoS.put(col, 6);
            } else if(nextItem.equals("Outline Level")) {
                sxlsFile.mapXtoS.put(col, 7);
            } else if(nextItem.equals("Outline Number")) {
                sxlsFile.mapXtoS.put(col, 8);
            } else if(nextItem.equals("Predecessors")) {
                sxlsFile.mapXtoS.put(col, 9);
            } else if(nextItem.equals("Summary")) {
                sxlsFile.mapXtoS.put(col, 10);
            } else if(nextItem.equals("ID")) {
                sxlsFile.mapXtoS.put(col, 11);
            } else if(nextItem.equals("WBS")) {
                sxlsFile.mapXtoS.put(col, 12);
            } else if(nextItem.equals("Milestone")) {
                sxlsFile.mapXtoS.put(col, 43);
            } else if(nextItem.equals("Critical")) {
                sxlsFile.mapXtoS.put(col, 44);
            } else if(nextTextColOpen < sxlsFile.textCol.length) {
                // any other column becomes the next free custom text field
                sxlsFile.mapXtoS.put(col, 13 + nextTextColOpen);
                sxlsFile.textCol[nextTextColOpen] = nextItem;
                nextTextColOpen++;
            }
        }

        // Lines that give no task (blank, or with a non-numeric ID) are dropped, so allTasks keeps
        // file order minus those lines.
        for (int row = 1; row < fileLinesArray.length; row++)
        {
            String[] lineArray = fileLinesArray[row].split(",");
            SXLSTask t = this.getTaskFromRow(lineArray, row);
            if(t != null)
                sxlsFile.allTasks.add(t);

        }

        // go through the list and assign each task to its appropriate parent
        for(SXLSTask parent : sxlsFile.allTasks) {
            // Each task is compared with every indexed outline number, so this pass grows with the
            // square of the task count. Children are added in the TreeMap's string order of their
            // outline numbers.
            for(String childOutline : mapOutlineNumToTask.keySet()) {
                if(this.isChild(parent.outlineNumber, childOutline)) {
                    parent.addChildTask(mapOutlineNumToTask.get(childOutline));
                }
            }
        }

        return sxlsFile;
    }

    private String[] getFileContent(FileInputStream insFile) throws IOException {

        // InputStreamReader here uses the platform default charset. Try-with-resources closes the
        // reader and, through it, the stream.
        try (BufferedReader read = new BufferedReader(new InputStreamReader(insFile))) {

            StringBuilder line = new StringBuilder();
            String buf = null;
            while ((buf = read.readLine()) != null) {
                line.append(buf);
                line.append('\n');
            }

            // Lines come back without terminators. Trailing empty lines vanish because split drops
            // trailing empty strings, but an empty file still yields one empty element, so index 0
            // exists for the header.
            return line.toString().split("\n");
        }
    }

    private boolean isChild(String parentOutline, String childOutline) {
        try {
            // A child's parent is its outline number up to the last dot, so "1.2.3" belongs to
            // "1.2". A number with no dot makes substring(0, -1) throw, and the catch turns that
            // into false, so top-level numbers get no parent.
            int parentIDLen = childOutline.lastIndexOf('.');
            return parentOutline.equals(childOutline.substring(0, parentIDLen));
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isBlankRow(String[] lineArray){
        for(int ix = 0; ix < lineArray.length; ix++)
        {
            // A cell counts as blank only when it is empty; a cell holding spaces counts as
            // content.
            if(!lineArray[ix].isEmpty())
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads a CSV file and returns the contents in an SXLSFile instance.
     *
     * @param filePath
     *            Path of the CSV file to be read.
     * @return SXLSFile instance holding the file's contents.
     * @throws SXLSException if unable to read the input file.
     */
    public SXLSFile Read(String filePath) throws SXLSException
    {
        // Fresh state for this read. getFileFromData fills this same object and returns it.
        sxlsFile = new SXLSFile();
        mapOutlineNumToTask = new TreeMap<>();

        try
        {
            // The canonical path is checked segment by segment before the file is opened.
            String path = new File(filePath).getCanonicalPath();
            CheckPath(path);
            sxlsFile = this.getFileFromData(this.getFileContent(
                    new FileInputStream(new File(filePath).getCanonicalPath())));
        }
        catch(Exception e)
        {
            // Any failure, including a row error, surfaces with this generic message, and the
            // caught exception is passed along with it.
            throw new SXLSException(e, "The file could not be opened, or it was not in the proper format.");
        }

        TreeMap<String, SXLSTask> mTree = new TreeMap<>();
        for(SXLSTask parent : sxlsFile.allTasks)
        {
            for(String childOutline : mTree.keySet())
            {
                if(isChild(parent.outlineNumber, childOutline))
                {
                    parent.addChildTask(mTree.get(childOutline));
                }
            }
        }

        return sxlsFile;
    }

    //called by Read(String filePath)
    public static void CheckPath(String filePath) throws IOException {
            // Splits on the platform file separator, quoted so that a backslash separator is taken
            // literally.
            String[] pathSegments = filePath.split(Pattern.quote(System.getProperty("file.separator")));

            String v_regex = "[^\\w\\s\\W]";
            String t_regex = "[..][../][..%255c][%00][%252e%252e%255c][.%252e][%252e.]";
            Pattern v_ptr = Pattern.compile(v_regex);
            Pattern t_ptr = Pattern.compile(t_regex);

            // Each segment is tested against both patterns. A match anywhere in any segment
            // rejects the whole path with an IOException.
            for(String file : pathSegments) {

                Matcher m = v_ptr.matcher(file);
                Matcher m1 = t_ptr.matcher(file);
                if (m.find() || m1.find()) {
                    throw new IOException("Invalid File Name");
                }
            }

    }
}
