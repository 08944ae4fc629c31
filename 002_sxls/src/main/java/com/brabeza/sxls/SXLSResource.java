package com.brabeza.sxls;

/**
 * A resource named in a task's Resources cell, shared by all tasks that name it.
 */
public class SXLSResource {

    public int id;
    public String name;

    public SXLSResource(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
