/*
 * Holds a three-level tree of labelled nodes, each with a text label, an int value and a list of
 * children, as in the JSON sample below. The root class nests ChildrenBeanX, which nests
 * ChildrenBean, whose children list has no element type. At every level, equals compares the
 * node's text with a String by containment, and toString returns that text. A node can therefore
 * be found in a list by its label and shown by it.
 */
package com.brivitro.marketdomin.entity.result;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

import java.util.List;

/**
 * Root of the tree. getChildren returns whatever list was set or parsed, and null if none was
 * given.
 */
public class GetBaseAreaListResult extends BaseRequestEntity{
    /**
     * children : [{"children":[{"children":[],"text":"s","value":0}],"text":"d","value":0}]
     * text : s
     * value : 0
     */

    private List<ChildrenBeanX> children;
    private String text;
    private int value;

    /**
     * Matches against a String, not another node: true when text equals it or either one contains
     * the other, so "ab" matches "a", "ab" and "abc". text must be set. A null or non-String
     * argument returns false.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof String && (text.equals(obj) || text.contains((CharSequence) obj) || ((String) obj).contains(text));
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public String getText() {
        return text;
    }

    public int getValue() {
        return value;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Returns the bare label, so the node renders as its text, or as null when text was never set.
     */
    @Override
    public String toString() {
        return text;
    }

    /**
     * Second level of the tree, with the same fields and matching rules as the root, but its
     * children are ChildrenBean nodes.
     */
    public static class ChildrenBeanX {
        /**
         * children : [{"children":[],"text":"s","value":0}]
         * text : d
         * value : 0
         */

        private List<ChildrenBean> children;
        private String text;
        private int value;

        /**
         * Same containment match as the root. With text "ab", the Strings "b" and "xaby" return
         * true and "c" returns false.
         */
        @Override
        public boolean equals(Object obj) {
            return obj instanceof String && (text.equals(obj) || text.contains((CharSequence) obj) || ((String) obj).contains(text));
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public String getText() {
            return text;
        }

        public int getValue() {
            return value;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Leaf level of the tree. Its children list is typed List<?>, so items read from it carry
         * no element type.
         */
        public static class ChildrenBean {
            /**
             * children : []
             * text : s
             * value : 0
             */

            private List<?> children;
            private String text;
            private int value;

            /**
             * Same match as the other levels. Comparing one ChildrenBean with another always
             * returns false, because only a String argument can match.
             */
            @Override
            public boolean equals(Object obj) {
                return obj instanceof String && (text.equals(obj) || text.contains((CharSequence) obj) || ((String) obj).contains(text));
            }

            public List<?> getChildren() {
                return children;
            }

            public String getText() {
                return text;
            }

            public int getValue() {
                return value;
            }

            public void setChildren(List<?> children) {
                this.children = children;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setValue(int value) {
                this.value = value;
            }

            /**
             * Returns text, as at the other levels.
             */
            @Override
            public String toString() {
                return text;
            }
        }
    }
}
