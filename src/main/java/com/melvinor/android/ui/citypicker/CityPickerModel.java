/*
 * Holds one picker row: the name that is shown and filtered on, an integer id, and the PICKERTYPE
 * of the picker that created it. The same object is posted on the bus when its row is tapped.
 */
package com.melvinor.android.ui.citypicker;

public class CityPickerModel {
    int id;
    String name;

    public CityPickerFragment.PICKERTYPE getPickertype() {
        return pickertype;
    }

    public void setPickertype(CityPickerFragment.PICKERTYPE pickertype) {
        this.pickertype = pickertype;
    }

    CityPickerFragment.PICKERTYPE pickertype;

    /**
     * The argument order is name then id, the reverse of the field declarations.
     */
    public CityPickerModel(String name, int id, CityPickerFragment.PICKERTYPE pickertype) {
        this.name = name;
        this.id = id;
        this.pickertype = pickertype;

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
