/*
 * Holds the nested request data for a linkage subscription. ParamBean carries a pushStatus flag, a
 * list of MonitorsBean and one SubsystemBean, and each monitor carries a list of EventsBean that
 * hold only a category. Rendering runs top down through toString, and ParamBean and MonitorsBean
 * use listToString to print their lists as bracketed, comma-separated element strings.
 * getUrlEncodedParam wraps the rendered tree as one param= line. Compared with the ECM
 * subscription param, monitors here have no identifier and events have no authorities or grades.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.Iterator;
import java.util.List;

public class EVOLINKAGESubscribeParam{

    public ParamBean param;

    public EVOLINKAGESubscribeParam() {
    }

    public ParamBean getParam() {
        return param;
    }

    /**
     * Uses implicit string conversion, so a null param gives "param=null\n", whereas toString
     * below throws in that case.
     */
    public String getUrlEncodedParam(){
        return "param=" + param + "\n";
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    /**
     * Calls param.toString() directly, so param must be set before rendering.
     */
    public String toString() {
        return "{" +
                "param:" + param.toString() +
                "}";
    }

    public EVOLINKAGESubscribeParam(ParamBean param) {
        this.param = param;
    }

    /**
     * pushStatus is a primitive boolean, so it is false unless set and always prints as true or
     * false.
     */
    public static class ParamBean {

        public boolean pushStatus;
        public List<MonitorsBean> monitors;
        public SubsystemBean subsystem;

        public ParamBean() {
        }

        public boolean getPushStatus() {
            return pushStatus;
        }

        public List<MonitorsBean> getMonitors() {
            return monitors;
        }

        public SubsystemBean getSubsystem() {
            return subsystem;
        }

        /**
         * Trims the last comma only when at least one element was appended. With one monitor
         * rendering as {m}, the buffer goes "[" to "[{m}," to "[{m}" and finally "[{m}]". Null or
         * empty input returns "[]", and a null element throws a NullPointerException.
         */
        public String listToString(List list){
            String stringBuffer = null;
            if(list == null || list.size() == 0){
                stringBuffer = "[]";
            }else{
                StringBuffer buffer = new StringBuffer();
                buffer.append("[");
                Iterator it = list.iterator();
                while(it.hasNext()){
                    Object obj = it.next();
                    buffer.append(obj.toString());
                    buffer.append(",");
                }
                // drop the trailing separator
                buffer.delete(buffer.length()-1,buffer.length());
                buffer.append("]");
                stringBuffer = buffer.toString();
            }
            return stringBuffer;
        }

        public void setMonitors(List monitors) {
            this.monitors = monitors;
        }

        public void setPushStatus(boolean pushStatus) {
            this.pushStatus = pushStatus;
        }

        public void setSubsystem(SubsystemBean subsystem) {
            this.subsystem = subsystem;
        }

        /**
         * Argument order is pushStatus, monitors, subsystem; the raw list is stored as given, so
         * its element types are not checked.
         */
        public ParamBean(boolean pushStatus, List monitors, SubsystemBean subsystem) {
            this.pushStatus = pushStatus;
            this.monitors = monitors;
            this.subsystem = subsystem;
        }

        /**
         * pushStatus comes first in the output. The monitor list prints as [] when null, while
         * subsystem is dereferenced and must be non-null.
         */
        public String toString() {
            return "{" +
                    "pushStatus:" + pushStatus +
                    ",monitors:" + listToString(monitors) +
                    ",subsystem:" + subsystem.toString() +
                    "}";
        }

        /**
         * One monitor entry, holding only a type and the events to receive.
         */
        public static class MonitorsBean {

            public String monitorType;
            public List<EventsBean> events;

            public MonitorsBean() {
            }

            public String getMonitorType() {
                return monitorType;
            }

            public List<EventsBean> getEvents() {
                return events;
            }

            /**
             * Same rendering as ParamBean.listToString, applied to events; each event renders as
             * {category:...}.
             */
            public String listToString(List list){
                String stringBuffer = null;
                if(list == null || list.size() == 0){
                    stringBuffer = "[]";
                }else{
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("[");
                    Iterator it = list.iterator();
                    while(it.hasNext()){
                        Object obj = it.next();
                        buffer.append(obj.toString());
                        buffer.append(",");
                    }
                    // drop the trailing separator
                    buffer.delete(buffer.length()-1,buffer.length());
                    buffer.append("]");
                    stringBuffer = buffer.toString();
                }
                return stringBuffer;
            }

            public void setEvents(List events) {
                this.events = events;
            }

            public void setMonitorType(String monitorType) {
                this.monitorType = monitorType;
            }

            public MonitorsBean(String monitorType, List events) {
                this.monitorType = monitorType;
                this.events = events;
            }

            /**
             * A null monitorType prints as null, and a null events list prints as [], so this
             * method never throws on its own fields.
             */
            public String toString() {
                return "{" +
                        "monitorType:" + monitorType +
                        ",events:" + listToString(events) +
                        "}";
            }

            /**
             * Has no list fields and therefore no listToString; a null category prints as
             * {category:null}.
             */
            public static class EventsBean {

                public String category;

                public EventsBean() {
                }

                public String getCategory() {
                    return category;
                }

                public void setCategory(String category) {
                    this.category = category;
                }

                public EventsBean(String category) {
                    this.category = category;
                }

                public String toString() {
                    return "{" +
                            "category:" + category +
                            "}";
                }
            }
        }
    }

    /**
     * Same shape as the SubsystemBean in the ECM subscription param, but it is a separate type, so
     * instances of one cannot be assigned where the other is expected.
     */
    public static class SubsystemBean {

        public int subsystemType;
        public String name;
        public String magic;

        public SubsystemBean() {
        }

        public int getSubsystemType() {
            return subsystemType;
        }

        public String getName() {
            return name;
        }

        public String getMagic() {
            return magic;
        }

        public void setSubsystemType(int subsystemType) {
            this.subsystemType = subsystemType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMagic(String magic) {
            this.magic = magic;
        }

        public SubsystemBean(int subsystemType, String name, String magic) {
            this.subsystemType = subsystemType;
            this.name = name;
            this.magic = magic;
        }

        /**
         * Concatenates all three fields directly; null strings print as null and subsystemType
         * prints as its number.
         */
        public String toString() {
            return "{" +
                    "subsystemType:" + subsystemType +
                    ",name:" + name +
                    ",magic:" + magic +
                    "}";
        }
    }
}
