package com.brabeza.sxls;

/**
 * A resource working on a task.
 */
public class SXLSResourceAssignment {

    public SXLSTask task;
    public SXLSResource resource;

    public SXLSResourceAssignment(SXLSTask task, SXLSResource resource) {
        this.task = task;
        this.resource = resource;
    }
}
