/*
 * Pairs an AppCompatDialogFragment with a priority, a tag and a showing flag, keeping one record
 * per dialog. Only the nested Builder can create one, because the constructor is private. After
 * that, the public setters change any field in place; for example, setShowing(true) marks the
 * record shown.
 */
package com.brivitro.families.ztofamilies.res.config;

import androidx.appcompat.app.AppCompatDialogFragment;

public class DialogParameter {
    private AppCompatDialogFragment dialogFragment;
    private int priority;
    private String tag;
    private boolean isShowing;

    public AppCompatDialogFragment getDialogFragment() {
        return dialogFragment;
    }

    public int getPriority() {
        return priority;
    }

    public String getTag() {
        return tag;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setDialogFragment(AppCompatDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Copies the Builder's four fields, so any that were never set remain null, 0 or false.
     */
    private DialogParameter(Builder builder) {
        dialogFragment = builder.dialogFragment;
        priority = builder.priority;
        tag = builder.tag;
        isShowing = builder.isShowing;
    }

    /**
     * Each setter returns this for chaining. Nothing is checked, so build accepts a null fragment
     * or tag.
     */
    public static class Builder{
        private AppCompatDialogFragment dialogFragment;
        private int priority;
        private String tag;
        private boolean isShowing;

        public Builder() { }

        public DialogParameter build() {
            return new DialogParameter(this);
        }

        public Builder setDialogFragment(AppCompatDialogFragment dialogFragment) {
            this.dialogFragment = dialogFragment;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setShowing(boolean showing) {
            isShowing = showing;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }
    }
}
