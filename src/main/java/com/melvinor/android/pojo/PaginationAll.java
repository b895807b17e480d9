package com.melvinor.android.pojo;

/**
 * Wraps a DataAll page with a message and its own success flag, which is set independently of the
 * page's success field.
 */
public class PaginationAll<T> {
    public DataAll<T> data;
    public String message;
    public Boolean success;


}
