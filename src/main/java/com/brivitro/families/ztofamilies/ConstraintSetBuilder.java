package com.brivitro.families.ztofamilies;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * Changes the constraints of a ConstraintLayout's children in code: edit() takes the layout's
 * present constraints, the editor's calls change them, and apply() sets them on the layout.
 */
public class ConstraintSetBuilder {

    public final ConstraintLayout layout;

    public ConstraintSetBuilder(ConstraintLayout layout) {
        this.layout = layout;
    }

    public Editor edit() {
        ConstraintSet set = new ConstraintSet();
        set.clone(layout);
        return new Editor(set);
    }

    public class Editor {

        public final ConstraintSet set;

        Editor(ConstraintSet set) {
            this.set = set;
        }

        /** Drops the view's constraint on this side (ConstraintSet.LEFT, RIGHT, ...). */
        public Editor clear(int viewId, int anchor) {
            set.clear(viewId, anchor);
            return this;
        }

        /** The view's right side on the target's right side (ConstraintSet.PARENT_ID for the layout). */
        public Editor rightToRight(int viewId, int targetId) {
            set.connect(viewId, ConstraintSet.RIGHT, targetId, ConstraintSet.RIGHT);
            return this;
        }

        public Editor setMarginRight(int viewId, int pixels) {
            set.setMargin(viewId, ConstraintSet.RIGHT, pixels);
            return this;
        }

        public void apply() {
            set.applyTo(layout);
        }
    }
}
