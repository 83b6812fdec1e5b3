/*
 * Static holder for the picker's final image list, shared across activities.
 */
package com.belbera.photocollage3d.picker;

import com.belbera.photocollage3d.picker.PickerModels.PickerImage;

import java.util.ArrayList;
import java.util.List;

public final class SelectedImages {
	public static List<PickerImage> items = new ArrayList<PickerImage>();
	
}
