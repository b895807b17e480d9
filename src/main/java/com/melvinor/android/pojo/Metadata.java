package com.melvinor.android.pojo;

/**
 * Carries only the page counters that DataAll also has, with no items or success flag; unset
 * fields stay null.
 */
public class Metadata {
    public Integer current_page;
    public Integer last_page;
    public Integer per_page;
    public Integer total;
}
