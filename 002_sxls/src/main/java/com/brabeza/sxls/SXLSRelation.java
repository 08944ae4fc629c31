package com.brabeza.sxls;

/**
 * A link from a task to the task whose ID it names as predecessor.
 */
public class SXLSRelation {

    public int predecessorID;

    public SXLSRelation(int predecessorID) {
        this.predecessorID = predecessorID;
    }
}
