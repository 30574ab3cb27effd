/*
 * Three-level data for a cascading picker: each item holds a list of ListBean, and each of those a
 * list of EntityBean. Every level shows only its title.
 */
package com.brivitro.framework.pickerview.bean;

import java.util.List;

/** A picker's item with the items under it, three levels deep; a wheel shows its title. */
public class MultiStageBean {

    private String title;
    private List<ListBean> list;

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A wheel shows the item through toString, so the title is returned as is, null when it was
     * never set.
     */
    @Override
    public String toString() {
        return title;
    }

    /**
     * The second level, under a MultiStageBean.
     */
    public static class ListBean {

        private String title;
        private List<EntityBean> list;

        public void setTitle(String title) {
            this.title = title;
        }

        public List<EntityBean> getList() {
            return list;
        }

        public void setList(List<EntityBean> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return title;
        }
    }

    /**
     * The third and last level, with no items under it.
     */
    public static class EntityBean {

        private String title;

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return title;
        }
    }
}
