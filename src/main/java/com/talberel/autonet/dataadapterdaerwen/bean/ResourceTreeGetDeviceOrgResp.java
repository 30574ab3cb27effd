/*
 * Models the reply of a device-organisation query: DataBean holds a flat list of DepartmentsBean,
 * and each department carries a code and a parentCode as plain strings, with no departments nested
 * inside one another. Each department also holds two lists, device and channel, whose entries
 * carry only an id and a sort string. toString descends level by level, with DataBean and
 * DepartmentsBean each using their own listToString for their lists. The no-arg constructors leave
 * every reference null.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

public class ResourceTreeGetDeviceOrgResp{
    public boolean success;
    public String code;
    public String errMsg;
    public DataBean data;

    public ResourceTreeGetDeviceOrgResp() {
    }

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // A null data is shown as "null".
        return "{success:"+this.success+",code:"+this.code+",errMsg:"+this.errMsg+",data:"+this.data+"}";
    }

    public static class DataBean {
        /**
         * Departments are not nested inside one another, so any parent-child link comes only from
         * the code and parentCode strings.
         */
        public List<DepartmentsBean> departments;

        public DataBean() {
        }

        public List<DepartmentsBean> getDepartments() {
            return departments;
        }

        /**
         * Brackets around each element's toString, joined by commas; for example, two departments
         * give [{code:...},{code:...}]. Returning [] for a null or empty list matters because
         * otherwise the comma deletion would remove the opening bracket and yield ]. A null
         * element throws NullPointerException.
         */
        public String listToString(List list) {
            if (list == null || list.size()==0) {
                return "[]";
            }

            StringBuffer sb = new StringBuffer();
            sb.append("[");

            for (Object o : list) {
                sb.append(o.toString()).append(",");
            }

            // drop the trailing comma
            sb.delete(sb.length() - 1, sb.length());
            sb.append("]");

            return sb.toString();
        }

        /**
         * Raw List: element types are not checked on entry, and the list is kept by reference, so
         * later changes made through the caller's reference show through.
         */
        public void setDepartments(List departments) {
            this.departments = departments;
        }

        @Override
        public String toString() {
            // Prints the whole structure as one string, because each department's toString in turn
            // prints its device and channel lists.
            return "{departments:"+listToString(this.departments)+"}";
        }

        public static class DepartmentsBean {
            public String code;
            public String parentCode;
            public String name;
            public String orgType;
            public String modifyTime;
            /**
             * A String, not a number, so any counting or comparison needs a parse first.
             */
            public String deparmentsCount;
            /**
             * sort here and in DeviceBean and ChannelBean is a String, so if it is compared as
             * text, 10 comes before 9.
             */
            public String sort;
            public String sn;
            public String domainId;
            /**
             * device and channel have identically shaped elements (id and sort), but DeviceBean
             * and ChannelBean are distinct types, so one cannot be passed where the other is
             * expected.
             */
            public List<DeviceBean> device;
            public List<ChannelBean> channel;

            public DepartmentsBean() {
            }

            public List<ChannelBean> getChannel() {
                return channel;
            }

            public String getCode() {
                return code;
            }

            public String getDeparmentsCount() {
                return deparmentsCount;
            }

            public List<DeviceBean> getDevice() {
                return device;
            }

            public String getDomainId() {
                return domainId;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public String getName() {
                return name;
            }

            public String getOrgType() {
                return orgType;
            }

            public String getParentCode() {
                return parentCode;
            }

            public String getSn() {
                return sn;
            }

            public String getSort() {
                return sort;
            }

            /**
             * Same algorithm as DataBean.listToString, used here for both device and channel; for
             * example, one device gives [{id:d1,sort:1}], and a null or empty list returns []
             * before the comma deletion runs.
             */
            public String listToString(List list) {
                if (list == null || list.size()==0) {
                    return "[]";
                }

                StringBuffer sb = new StringBuffer();
                sb.append("[");

                for (Object o : list) {
                    sb.append(o.toString()).append(",");
                }

                // drop the trailing comma
                sb.delete(sb.length() - 1, sb.length());
                sb.append("]");

                return sb.toString();
            }

            /**
             * The raw List setters for channel and device accept any element type without a check.
             */
            public void setChannel(List channel) {
                this.channel = channel;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDeparmentsCount(String deparmentsCount) {
                this.deparmentsCount = deparmentsCount;
            }

            public void setDevice(List device) {
                this.device = device;
            }

            public void setDomainId(String domainId) {
                this.domainId = domainId;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrgType(String orgType) {
                this.orgType = orgType;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            @Override
            public String toString() {
                // Scalar fields print in declaration order, then device and channel go through
                // listToString, so null lists show as [] and not as null.
                return "{code:"+this.code+",parentCode:"+this.parentCode+",name:"+this.name+",orgType:"+this.orgType+",modifyTime:"+this.modifyTime+",deparmentsCount:"+this.deparmentsCount+",sort:"+this.sort+",sn:"+this.sn+",domainId:"+this.domainId+",device:"+listToString(this.device)+",channel:"+listToString(this.channel)+"}";
            }

            /**
             * Leaf entry with an id and a sort string; its toString prints {id:...,sort:...}, with
             * nulls shown as null.
             */
            public static class DeviceBean {
                public String id;
                public String sort;

                public DeviceBean() {
                }

                public String getId() {
                    return id;
                }

                public String getSort() {
                    return sort;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                @Override
                public String toString() {
                    return "{id:"+this.id+",sort:"+this.sort+"}";
                }

                public DeviceBean(String id, String sort) {
                    this.id = id;
                    this.sort = sort;
                }
            }

            /**
             * Same shape and output format as DeviceBean, so an entry printed from either type
             * looks the same in the string.
             */
            public static class ChannelBean {
                public String id;
                public String sort;

                public ChannelBean() {
                }

                public String getId() {
                    return id;
                }

                public String getSort() {
                    return sort;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                @Override
                public String toString() {
                    return "{id:"+this.id+",sort:"+this.sort+"}";
                }

                public ChannelBean(String id, String sort) {
                    this.id = id;
                    this.sort = sort;
                }
            }

            /**
             * Eleven arguments in field declaration order, ending with the raw device and channel
             * lists, both stored as given.
             */
            public DepartmentsBean(String code, String parentCode, String name, String orgType, String modifyTime, String deparmentsCount, String sort, String sn, String domainId, List device, List channel) {
                this.code = code;
                this.parentCode = parentCode;
                this.name = name;
                this.orgType = orgType;
                this.modifyTime = modifyTime;
                this.deparmentsCount = deparmentsCount;
                this.sort = sort;
                this.sn = sn;
                this.domainId = domainId;
                this.device = device;
                this.channel = channel;
            }
        }

        /**
         * Stores the departments list as given, without copying.
         */
        public DataBean(List departments) {
            this.departments = departments;
        }
    }

    /**
     * Sets success, code, errMsg and data in that order.
     */
    public ResourceTreeGetDeviceOrgResp(boolean success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }
}
