package com.belbera.photocollage3d.picker;

import java.util.ArrayList;
import java.util.List;

/**
 * What the picker shows: device image folders and their images.
 */
public final class PickerModels {
    /**
     * One image folder (a media store bucket); its images keep the order they were loaded in.
     */
    public static final class Directory {
        private String name;
        private List<PickerImage> images = new ArrayList<PickerImage>();

        public Directory(String name) {
            this.name = name;
        }
        /**
         * The path of the folder's first image.
         */
        public String getCover() {
            return images.get(0).getPath();
        }
        public String getName() {
            return name;
        }
        public List<PickerImage> getImages() {
            return images;
        }
    }

    public static final class PickerImage {
        private String path;

        public PickerImage(String path) {
            this.path = path;
        }
        /**
         * The image's absolute file path.
         */
        public String getPath() {
            return path;
        }
    }
}
