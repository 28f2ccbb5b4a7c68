package io.cess.core.gallery;

import java.util.ArrayList;
import java.util.List;

import io.cess.core.gallery.model.PhotoInfo;

/** What the photo picker allows: how many photos, and which are selected when it opens. */
public class FunctionConfig {

    final int mutiSelectMaxSize;
    final boolean mutiSelect;
    final List<PhotoInfo> selected;

    private FunctionConfig(Builder builder) {
        mutiSelectMaxSize = builder.mutiSelectMaxSize;
        mutiSelect = builder.mutiSelect;
        selected = builder.selected;
    }

    public static class Builder {
        private int mutiSelectMaxSize = 9;
        private boolean mutiSelect;
        private List<PhotoInfo> selected = new ArrayList<>();

        public Builder setMutiSelectMaxSize(int size) {
            mutiSelectMaxSize = size;
            return this;
        }

        public Builder setMutiSelect(boolean mutiSelect) {
            this.mutiSelect = mutiSelect;
            return this;
        }

        /** The picker has no editor: it only picks. */
        public Builder setEnableEdit(boolean enableEdit) {
            return this;
        }

        /** The picker has no camera entry: it picks from the media store. */
        public Builder setEnableCamera(boolean enableCamera) {
            return this;
        }

        public Builder setSelected(List<PhotoInfo> selected) {
            this.selected = new ArrayList<>(selected);
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
