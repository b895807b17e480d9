/*
 * Holds one page of results: paging counters plus items of type T, starting as an empty list.
 */
package com.melvinor.android.pojo.Plan;

import java.util.ArrayList;
import java.util.List;

public class PlansPojo<T> {


    public Integer total;
    public Integer per_page;
    public Integer current_page;
    public Integer last_page;
    public Boolean success;


    public List<T> data = new ArrayList<>();

}
