/*
 * Pairs an int id with a name for one stall category.
 */
package com.velmenia.hemainew.model;

/**
 * 摊位分类
 */
public class GetListStallclassify {

    private int id;
    private String name;

    /**
     * Returns only the name, so any code that prints the object, such as an ArrayAdapter, shows
     * just the name, or null if it is unset.
     */
    @Override
    public String toString() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
