/*
 * Holds the nested request data for an ECM subscription. A ParamBean carries a list of
 * MonitorsBean and one SubsystemBean; each monitor carries EventsBean entries, and each event
 * carries AuthoritiesBean entries plus integer grades. All fields are public and also have getters
 * and setters, so callers can fill the tree either way before rendering it. Rendering runs top
 * down: the outer toString calls ParamBean.toString, which renders the monitor list through
 * listToString, and each level's listToString calls toString on its elements. The result is
 * brace-and-colon text with unquoted values, and getUrlEncodedParam wraps that same text as one
 * param= line.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.Iterator;
import java.util.List;

/**
 * Top-level wrapper whose only state is the param tree; it adds no checks, so whatever is assigned
 * is exactly what gets rendered.
 */
public class EVOECMSubscribMQInfoParam{

    public ParamBean param;

    public EVOECMSubscribMQInfoParam() {
    }

    public ParamBean getParam() {
        return param;
    }

    /**
     * Concatenates "param=" with param through implicit string conversion, so a null param yields
     * "param=null\n" rather than an exception, unlike toString below. For a param with no monitors
     * and a subsystem built as (1, "a", "b"), the result is
     * param={monitors:[],subsystem:{subsystemType:1,name:a,magic:b}} followed by a newline.
     */
    public String getUrlEncodedParam(){
        return "param=" + param + "\n";
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    /**
     * Calls param.toString() explicitly, so param must be non-null here or a NullPointerException
     * is thrown; ParamBean.toString has the same requirement for subsystem.
     */
    public String toString() {
        return "{" +
                "param:" + param.toString() +
                "}";
    }

    public EVOECMSubscribMQInfoParam(ParamBean param) {
        this.param = param;
    }

    /**
     * Root of the request body: the monitors to subscribe and the subsystem they belong to.
     * SubsystemBean resolves to the sibling nested class of the outer type, not a class inside
     * ParamBean.
     */
    public static class ParamBean {

        public List<MonitorsBean> monitors;
        public SubsystemBean subsystem;

        public ParamBean() {
        }

        public List<MonitorsBean> getMonitors() {
            return monitors;
        }

        public SubsystemBean getSubsystem() {
            return subsystem;
        }

        /**
         * Renders any list as [e1,e2,...] by appending each element's toString followed by a
         * comma, then trimming the final comma. A null or empty list short-circuits to "[]";
         * without that branch, the trim would remove the opening "[" itself and the method would
         * return "]". For example, elements rendering as {a} and {b} give "[{a}," then "[{a},{b},"
         * and finally "[{a},{b}]". A null element makes obj.toString() throw a
         * NullPointerException.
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

        /**
         * Takes a raw List and keeps the caller's reference. Element types are therefore not
         * checked at compile time, and later changes to the caller's list appear in this bean.
         */
        public void setMonitors(List monitors) {
            this.monitors = monitors;
        }

        public void setSubsystem(SubsystemBean subsystem) {
            this.subsystem = subsystem;
        }

        /**
         * The monitor list goes through listToString, so a null list prints as [], while subsystem
         * is dereferenced directly and must be set.
         */
        public String toString() {
            return "{" +
                    "monitors:" + listToString(monitors) +
                    ",subsystem:" + subsystem.toString() +
                    "}";
        }

        public ParamBean(List monitors, SubsystemBean subsystem) {
            this.monitors = monitors;
            this.subsystem = subsystem;
        }

        /**
         * One monitored target: an identifier, its type and the events to receive from it.
         */
        public static class MonitorsBean {

            public String monitor;
            public String monitorType;
            public List<EventsBean> events;

            public MonitorsBean() {
            }

            public String getMonitor() {
                return monitor;
            }

            public String getMonitorType() {
                return monitorType;
            }

            public List<EventsBean> getEvents() {
                return events;
            }

            /**
             * Same rendering as ParamBean.listToString, used here for the events list, so a null
             * or empty list prints as [].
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

            public void setMonitor(String monitor) {
                this.monitor = monitor;
            }

            public void setMonitorType(String monitorType) {
                this.monitorType = monitorType;
            }

            public void setEvents(List events) {
                this.events = events;
            }

            /**
             * monitor and monitorType are concatenated directly and print as null when unset;
             * events prints as [] when null or empty.
             */
            public String toString() {
                return "{" +
                        "monitor:" + monitor +
                        ",monitorType:" + monitorType +
                        ",events:" + listToString(events) +
                        "}";
            }

            public MonitorsBean(String monitor, String monitorType, List events) {
                this.monitor = monitor;
                this.monitorType = monitorType;
                this.events = events;
            }

            /**
             * One event subscription entry. Its four int fields stay 0 when the no-argument
             * constructor is used and they are never set, and a 0 left that way cannot be told
             * apart from an explicit 0.
             */
            public static class EventsBean {

                public String category;
                public int subscribeAll;
                public int domainSubscribe;
                public int eventType;
                public List<AuthoritiesBean> authorities;
                public List<Integer> grades;

                public EventsBean() {
                }

                public String getCategory() {
                    return category;
                }

                public int getSubscribeAll() {
                    return subscribeAll;
                }

                public int getDomainSubscribe() {
                    return domainSubscribe;
                }

                public int getEventType() {
                    return eventType;
                }

                public List<AuthoritiesBean> getAuthorities() {
                    return authorities;
                }

                public List<Integer> getGrades() {
                    return grades;
                }

                /**
                 * Used for both authorities and grades. Integer grades print by their numeric
                 * toString, so grades of 3 and 5 render as [3,5].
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

                public void setCategory(String category) {
                    this.category = category;
                }

                public void setSubscribeAll(int subscribeAll) {
                    this.subscribeAll = subscribeAll;
                }

                public void setDomainSubscribe(int domainSubscribe) {
                    this.domainSubscribe = domainSubscribe;
                }

                public void setEventType(int eventType) {
                    this.eventType = eventType;
                }

                public void setAuthorities(List authorities) {
                    this.authorities = authorities;
                }

                public void setGrades(List grades) {
                    this.grades = grades;
                }

                /**
                 * Prints the int fields as numbers and both lists through listToString. With
                 * category x, all ints 0 and both lists empty, the output is
                 * {category:x,subscribeAll:0,domainSubscribe:0,eventType:0,authorities:[],grades:[]}.
                 */
                public String toString() {
                    return "{" +
                            "category:" + category +
                            ",subscribeAll:" + subscribeAll +
                            ",domainSubscribe:" + domainSubscribe +
                            ",eventType:" + eventType +
                            ",authorities:" + listToString(authorities) +
                            ",grades:" + listToString(grades) +
                            "}";
                }

                /**
                 * Arguments are positional, and three adjacent ints (subscribeAll,
                 * domainSubscribe, eventType) can be swapped without a compile error; both lists
                 * are stored as given.
                 */
                public EventsBean(String category, int subscribeAll, int domainSubscribe, int eventType, List authorities, List grades) {
                    this.category = category;
                    this.subscribeAll = subscribeAll;
                    this.domainSubscribe = domainSubscribe;
                    this.eventType = eventType;
                    this.authorities = authorities;
                    this.grades = grades;
                }

                /**
                 * Groups the types, orgs and nodeCodes lists attached to an event. Each list
                 * renders independently, so any of them may be null and still print as [].
                 */
                public static class AuthoritiesBean {

                    public List<Integer> types;
                    public List<String> orgs;
                    public List<String> nodeCodes;

                    public AuthoritiesBean() {
                    }

                    public List<Integer> getTypes() {
                        return types;
                    }

                    public List<String> getOrgs() {
                        return orgs;
                    }

                    public List<String> getNodeCodes() {
                        return nodeCodes;
                    }

                    /**
                     * String elements are appended without quotes, so orgs holding x and y render
                     * as [x,y]; an element containing a comma is not distinguishable from two
                     * elements in the output.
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

                    public void setTypes(List types) {
                        this.types = types;
                    }

                    public void setOrgs(List orgs) {
                        this.orgs = orgs;
                    }

                    public void setNodeCodes(List nodeCodes) {
                        this.nodeCodes = nodeCodes;
                    }

                    public String toString() {
                        return "{" +
                                "types:" + listToString(types) +
                                ",orgs:" + listToString(orgs) +
                                ",nodeCodes:" + listToString(nodeCodes) +
                                "}";
                    }

                    public AuthoritiesBean(List types, List orgs, List nodeCodes) {
                        this.types = types;
                        this.orgs = orgs;
                        this.nodeCodes = nodeCodes;
                    }
                }
            }
        }
    }

    /**
     * Identifies the subsystem by a type number, name and magic. It is declared directly in the
     * outer class, beside ParamBean, and referenced from ParamBean's subsystem field.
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

        /**
         * All three values are concatenated directly, so null strings print as null; this toString
         * dereferences none of its fields.
         */
        public String toString() {
            return "{" +
                    "subsystemType:" + subsystemType +
                    ",name:" + name +
                    ",magic:" + magic +
                    "}";
        }

        public SubsystemBean(int subsystemType, String name, String magic) {
            this.subsystemType = subsystemType;
            this.name = name;
            this.magic = magic;
        }
    }
}
