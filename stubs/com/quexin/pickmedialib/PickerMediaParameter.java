// Stand-in for the picker library's request; the system picker hands back one picture.
package com.quexin.pickmedialib;

public class PickerMediaParameter {

    public PickerMediaParameter picture() {
        return this;
    }

    public PickerMediaParameter max(int max) {
        return this;
    }
}
