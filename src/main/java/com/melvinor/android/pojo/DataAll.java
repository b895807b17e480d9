package com.melvinor.android.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one page of typed items and page counters. data starts as an empty list, while the boxed
 * counters and success stay null until assigned, so unboxing them unchecked throws.
 */
public class DataAll<T> {
    public Integer current_page;
    public List<T> data = new ArrayList<>();
    public Integer last_page;
    public Integer per_page;
    public Integer total;
    public Boolean success;
}
