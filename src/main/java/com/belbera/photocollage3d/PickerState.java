package com.belbera.photocollage3d;

/**
 * The frame chosen on the pager pages; the fragments set both fields before opening the picker,
 * which reads them to choose its limit.
 */
public final class PickerState {
    public static int pickerType;
    public static int selectedPosition;
}
