package com.brabeza.sxls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The contents of one file read by CSVReader: its tasks, resources and assignments.
 */
public class SXLSFile {

    // Every task starts with these 30 custom texts, all empty.
    public static final String[] defaultCustomText = new String[30];

    static {
        Arrays.fill(defaultCustomText, "");
    }

    // column index to field code
    public Map<Integer, Integer> mapXtoS = new HashMap<>();
    // names of the columns held as custom text, by slot
    public String[] textCol = new String[30];
    public List<SXLSTask> allTasks = new ArrayList<>();
    public Map<String, SXLSResource> resourceMap = new HashMap<>();
    public List<SXLSResource> allResources = new ArrayList<>();
    public List<SXLSResourceAssignment> allResourceAssignments = new ArrayList<>();
}
