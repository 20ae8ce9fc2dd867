/*
 * A serializable department entry with a string id, a name and a list of sub-entries, set and read
 * through accessors.
 */
package com.ixrolor.enjoyhealth.util.entity.registration;

import java.io.Serializable;
import java.util.List;

// 科室信息
public class Department implements Serializable {

    /**
     * A raw List, so this class does not fix the element type and callers must cast on reading;
     * serializing a Department fails unless the list and all its elements are serializable.
     */
    private List departmentSub;
    private String id;
    private String name;

    public Department () {
    }

    public List getDepartmentSub () {
        return departmentSub;
    }

    public String getId () {
        return id;
    }

    public String getName () {
        return name;
    }

    public void setDepartmentSub (List departmentSub) {
        this.departmentSub = departmentSub;
    }

    public void setId (String id) {
        this.id = id;
    }

    public void setName (String name) {
        this.name = name;
    }

    @Override
    public String toString () {
        return "Department [departmentSub=" + departmentSub + ", id=" + id
                + ", name=" + name + "]";
    }

}
