/*
 * Holds a nested, JSON-shaped reply to a device listing, and can render the whole tree as one line
 * of text. The top object carries three status strings and a DataBean. DataBean holds a list of
 * DevicesBean. Each device holds a DevExtBean and a list of UnitsBean, each unit holds a
 * UnitExtBean and a list of ChannelsBean, and each channel holds a ChExtBean. Every class has a
 * no-arg constructor, setters and public fields, so an object can be filled one field at a time,
 * and it also has an all-fields constructor. toString calls run from the top down through each
 * child's own toString, and lists go through a shared listToString pattern.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * The top level stores the three status values and the data payload exactly as given, with no
 * parsing or checks. Nothing here ties success to code or errMsg, so a caller must read and
 * interpret all three itself.
 */
public class EVOBRMGetDevicesResp {
    /**
     * success is kept as a String rather than a boolean, so any text, including null, is stored
     * unchanged, and a caller must compare the text itself.
     */
    public String success;
    public String code;
    /**
     * errMsg, like code, is plain text with no default, so it stays null unless a setter, the full
     * constructor or direct field access fills it.
     */
    public String errMsg;
    /**
     * This holds the device list. It may be null after the no-arg constructor, and toString then
     * prints it as the text null, as noted on toString.
     */
    public DataBean data;

    /**
     * All four fields start as null here, and toString on a fresh instance gives
     * "{success:null,code:null,errMsg:null,data:null}".
     */
    public EVOBRMGetDevicesResp() {
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this response and
     * in its toString output.
     */
    public DataBean getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores the reference as given; passing null brings back the null case that toString prints
     * as the text null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Every plain field is concatenated without quotes, so strings print bare and a null field
        // prints as the text null. A value that contains a comma or brace makes the result
        // impossible to split back into fields. A null data prints as the text null, and so does
        // a null devExt, unitExt or chExt further down.
        return "{success:" + success +
                ",code:" + code +
                ",errMsg:" + errMsg +
                ",data:" + data +
                "}";
    }

    /**
     * The arguments come in the same order that toString prints them. The first three are all
     * String, so swapping two of them still compiles and silently puts values in the wrong fields.
     */
    public EVOBRMGetDevicesResp(String success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    /**
     * Wraps the device list in one more level of object, so the top-level text reads
     * "data:{devices:[...]}" rather than holding the list directly.
     */
    public static class DataBean {
        /**
         * Read through getDevices as DevicesBean elements, but the setter and the list constructor
         * take a raw List, so the compiler does not check what the list actually holds.
         */
        public List<DevicesBean> devices;

        /**
         * Leaves devices null, which toString still renders as "{devices:[]}" because listToString
         * treats null like an empty list.
         */
        public DataBean() {
        }

        /**
         * Returns the live list, not a copy, so adding or removing through it changes this bean.
         */
        public List<DevicesBean> getDevices() {
            return devices;
        }

        /**
         * Builds "[a,b,...]" from each element's toString, with no spaces and no quotes. For
         * example, two elements whose text is A and B give "[" then "A," then "B," which makes
         * "[A,B,". The last character is then removed, leaving "[A,B", and "]" closes it to
         * "[A,B]". A single element X gives "[X]".
         */
        public String listToString(List list) {
            // The early return is needed because the trailing-character delete further down would
            // otherwise remove the opening bracket itself: "[" has length 1, so delete(0,1) leaves
            // "" and the result would be "]".
            if (list == null || list.size() == 0) {
                return "[]";
            }
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            // Each element must be non-null, since object.toString() on a null element throws a
            // NullPointerException and the whole render stops.
            for (Object object : list) {
                sb.append(object.toString());
                sb.append(",");
            }
            // drop the trailing separator
            sb.delete(sb.length() - 1, sb.length());
            // Runs only after at least one element and its comma were added, so by this point the
            // buffer always starts with "[" and holds at least one character after it.
            sb.append("]");
            return sb.toString();
        }


        /**
         * The raw List parameter lets a caller store elements of any type. A non-DevicesBean
         * element is only noticed when code reads it back as DevicesBean, which throws a
         * ClassCastException, while toString just prints it through its own toString.
         */
        public void setDevices(List devices) {
            this.devices = devices;
        }

        /**
         * This method accepts a null devices list and prints
         * "{devices:[]}". An empty list prints the same way.
         */
        @Override
        public String toString() {
            // A list of two devices renders as "{devices:[{deviceCode:...},{deviceCode:...}]}",
            // with each device's text coming from DevicesBean.toString.
            return "{devices:" +
                    listToString(devices) +
                    "}";
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes the caller makes
         * to that list are seen here.
         */
        public DataBean(List devices) {
            this.devices = devices;
        }

        /**
         * One device record: 18 String fields, 6 int fields, a String list, an extension object
         * and a list of units. toString and the full constructor both follow the field order
         * declared here.
         */
        public static class DevicesBean {
            public String deviceCode;
            public String deviceName;
            public String deviceSn;
            /**
             * The int fields (deviceCategory, deviceType, devicePort, isOnline, registProxyPort,
             * mapId) start at 0 after the no-arg constructor, so a value never set cannot be told
             * apart from a real 0.
             */
            public int deviceCategory;
            public int deviceType;
            public String deviceManufacturer;
            public String deviceModel;
            /**
             * Printed through listToString, so a null otherType and an empty one both appear as
             * "[]" in toString.
             */
            public List<String> otherType;
            /**
             * The address and the port below are stored separately and are not checked or combined
             * anywhere in this class.
             */
            public String deviceIp;
            public int devicePort;
            public String ownerCode;
            public String loginType;
            public String loginName;
            public String loginPassword;
            public int isOnline;
            public String registServiceId;
            public int registProxyPort;
            public String registDeviceCode;
            public String memo;
            /**
             * Here mapId is an int, while ChannelsBean declares mapId as a String, so copying a
             * value between the two needs a conversion.
             */
            public int mapId;
            /**
             * Coordinates are kept as text, not numbers, so they print exactly as stored and no
             * numeric range is enforced.
             */
            public String gpsX;
            public String gpsY;
            public String subSystem;
            /**
             * Printed by direct string concatenation, so a null devExt shows as the text null,
             * while a null units list shows as "[]".
             */
            public DevExtBean devExt;
            public List<UnitsBean> units;

            /**
             * Reference fields start as null and int fields as 0, so toString on a fresh device
             * prints every string as null, every number as 0 and both lists as "[]".
             */
            public DevicesBean() {
            }

            public DevExtBean getDevExt() {
                return devExt;
            }

            public int getDeviceCategory() {
                return deviceCategory;
            }

            public String getDeviceCode() {
                return deviceCode;
            }

            public String getDeviceIp() {
                return deviceIp;
            }

            public String getDeviceManufacturer() {
                return deviceManufacturer;
            }

            public String getDeviceModel() {
                return deviceModel;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public int getDevicePort() {
                return devicePort;
            }

            public String getDeviceSn() {
                return deviceSn;
            }

            public int getDeviceType() {
                return deviceType;
            }

            public String getGpsX() {
                return gpsX;
            }

            public String getGpsY() {
                return gpsY;
            }

            public int getIsOnline() {
                return isOnline;
            }

            public String getLoginName() {
                return loginName;
            }

            public String getLoginPassword() {
                return loginPassword;
            }

            public String getLoginType() {
                return loginType;
            }

            public int getMapId() {
                return mapId;
            }

            public String getMemo() {
                return memo;
            }

            /**
             * Returns the stored list reference, so the caller and this bean share the same list.
             */
            public List<String> getOtherType() {
                return otherType;
            }

            public String getOwnerCode() {
                return ownerCode;
            }

            public String getRegistDeviceCode() {
                return registDeviceCode;
            }

            public int getRegistProxyPort() {
                return registProxyPort;
            }

            public String getRegistServiceId() {
                return registServiceId;
            }

            public String getSubSystem() {
                return subSystem;
            }

            /**
             * Returns the live units list; edits through it change what toString prints for this
             * device.
             */
            public List<UnitsBean> getUnits() {
                return units;
            }

            /**
             * Same algorithm as DataBean.listToString, used here for both otherType and units. For
             * units, each element becomes UnitsBean text, so one unit gives "[{unitType:...}]".
             */
            public String listToString(List list) {
                if (list == null || list.size() == 0) {
                    return "[]";
                }
                StringBuffer sb = new StringBuffer();
                sb.append("[");
                // For otherType the elements are Strings and print bare, so a list holding A and B
                // shows as "[A,B]" and a value that itself contains a comma looks like two values.
                for (Object object : list) {
                    sb.append(object.toString());
                    sb.append(",");
                }
                // drop the trailing separator
                sb.delete(sb.length() - 1, sb.length());
                // Closes the bracket after the trailing comma has been removed, so one element X
                // ends as "[X]", not "[X,]".
                sb.append("]");
                return sb.toString();
            }


            public void setDevExt(DevExtBean devExt) {
                this.devExt = devExt;
            }

            public void setDeviceCategory(int deviceCategory) {
                this.deviceCategory = deviceCategory;
            }

            public void setDeviceCode(String deviceCode) {
                this.deviceCode = deviceCode;
            }

            public void setDeviceIp(String deviceIp) {
                this.deviceIp = deviceIp;
            }

            public void setDeviceManufacturer(String deviceManufacturer) {
                this.deviceManufacturer = deviceManufacturer;
            }

            public void setDeviceModel(String deviceModel) {
                this.deviceModel = deviceModel;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setDevicePort(int devicePort) {
                this.devicePort = devicePort;
            }

            public void setDeviceSn(String deviceSn) {
                this.deviceSn = deviceSn;
            }

            public void setDeviceType(int deviceType) {
                this.deviceType = deviceType;
            }

            public void setGpsX(String gpsX) {
                this.gpsX = gpsX;
            }

            public void setGpsY(String gpsY) {
                this.gpsY = gpsY;
            }

            public void setIsOnline(int isOnline) {
                this.isOnline = isOnline;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public void setLoginPassword(String loginPassword) {
                this.loginPassword = loginPassword;
            }

            public void setLoginType(String loginType) {
                this.loginType = loginType;
            }

            public void setMapId(int mapId) {
                this.mapId = mapId;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            /**
             * The raw List parameter means nothing here checks that the elements are Strings;
             * listToString just prints whatever each element's toString returns.
             */
            public void setOtherType(List otherType) {
                this.otherType = otherType;
            }

            public void setOwnerCode(String ownerCode) {
                this.ownerCode = ownerCode;
            }

            public void setRegistDeviceCode(String registDeviceCode) {
                this.registDeviceCode = registDeviceCode;
            }

            public void setRegistProxyPort(int registProxyPort) {
                this.registProxyPort = registProxyPort;
            }

            public void setRegistServiceId(String registServiceId) {
                this.registServiceId = registServiceId;
            }

            public void setSubSystem(String subSystem) {
                this.subSystem = subSystem;
            }

            /**
             * Raw List as well; any element that is not a UnitsBean is caught only when code reads
             * it back as UnitsBean.
             */
            public void setUnits(List units) {
                this.units = units;
            }

            /**
             * The fields print in the same order as the constructor parameters. Ints print as
             * numbers and strings print bare. A null devExt prints as the text null. The output
             * also includes loginPassword as it is stored,
             * so any place that logs this text carries that value.
             */
            @Override
            public String toString() {
                // devExt is printed through DevExtBean.toString and units through listToString and
                // UnitsBean.toString, so one call renders the whole subtree below this device,
                // including each unit's channels.
                return "{deviceCode:" + deviceCode +
                        ",deviceName:" + deviceName +
                        ",deviceSn:" + deviceSn +
                        ",deviceCategory:" + deviceCategory +
                        ",deviceType:" + deviceType +
                        ",deviceManufacturer:" + deviceManufacturer +
                        ",deviceModel:" + deviceModel +
                        ",otherType:" + listToString(otherType) +
                        ",deviceIp:" + deviceIp +
                        ",devicePort:" + devicePort +
                        ",ownerCode:" + ownerCode +
                        ",loginType:" + loginType +
                        ",loginName:" + loginName +
                        ",loginPassword:" + loginPassword +
                        ",isOnline:" + isOnline +
                        ",registServiceId:" + registServiceId +
                        ",registProxyPort:" + registProxyPort +
                        ",registDeviceCode:" + registDeviceCode +
                        ",memo:" + memo +
                        ",mapId:" + mapId +
                        ",gpsX:" + gpsX +
                        ",gpsY:" + gpsY +
                        ",subSystem:" + subSystem +
                        ",devExt:" + devExt +
                        ",units:" + listToString(units) +
                        "}";
            }

            /**
             * The 25 parameters follow the toString order. Several runs of String parameters sit
             * next to each other, so a misplaced argument compiles without warning, and the int
             * positions must line up with the declared int fields.
             */
            public DevicesBean(String deviceCode, String deviceName, String deviceSn, int deviceCategory,
                    int deviceType, String deviceManufacturer, String deviceModel, List otherType, String deviceIp,
                    int devicePort, String ownerCode, String loginType, String loginName, String loginPassword,
                    int isOnline, String registServiceId, int registProxyPort, String registDeviceCode, String memo,
                    int mapId, String gpsX, String gpsY, String subSystem, DevExtBean devExt, List units) {
                this.deviceCode = deviceCode;
                this.deviceName = deviceName;
                this.deviceSn = deviceSn;
                this.deviceCategory = deviceCategory;
                this.deviceType = deviceType;
                this.deviceManufacturer = deviceManufacturer;
                this.deviceModel = deviceModel;
                // otherType and units keep the caller's list references, so the caller's later
                // changes to those lists are seen here.
                this.otherType = otherType;
                this.deviceIp = deviceIp;
                this.devicePort = devicePort;
                this.ownerCode = ownerCode;
                this.loginType = loginType;
                this.loginName = loginName;
                this.loginPassword = loginPassword;
                this.isOnline = isOnline;
                this.registServiceId = registServiceId;
                this.registProxyPort = registProxyPort;
                this.registDeviceCode = registDeviceCode;
                this.memo = memo;
                this.mapId = mapId;
                this.gpsX = gpsX;
                this.gpsY = gpsY;
                this.subSystem = subSystem;
                // devExt is stored as given and may be null; toString then prints the text null in
                // its place.
                this.devExt = devExt;
                this.units = units;
            }

            /**
             * One unit of a device: three ints, two Strings, an extension object and a list of
             * channels. Its toString is what the device's listToString prints for each unit.
             */
            public static class UnitsBean {
                /**
                 * unitType, unitSeq and sort default to 0 with the no-arg constructor, and nothing
                 * here keeps unitSeq or sort unique or ordered within a device.
                 */
                public int unitType;
                public int unitSeq;
                public int sort;
                public String memo;
                /**
                 * capability is stored as plain text, separate from ChannelsBean's own capability
                 * field, and nothing here copies one into the other.
                 */
                public String capability;
                public UnitExtBean unitExt;
                /**
                 * Printed through this class's listToString, so null and empty both become "[]".
                 */
                public List<ChannelsBean> channels;

                /**
                 * channels starts as null, which still renders as "channels:[]", while unitExt
                 * starts null and renders as the text null.
                 */
                public UnitsBean() {
                }

                public String getCapability() {
                    return capability;
                }

                /**
                 * Returns the live list shared with this unit, not a copy.
                 */
                public List<ChannelsBean> getChannels() {
                    return channels;
                }

                public String getMemo() {
                    return memo;
                }

                public int getSort() {
                    return sort;
                }

                public UnitExtBean getUnitExt() {
                    return unitExt;
                }

                public int getUnitSeq() {
                    return unitSeq;
                }

                public int getUnitType() {
                    return unitType;
                }

                /**
                 * Null or empty gives "[]". Each channel is rendered through its own toString.
                 */
                public String listToString(List list) {
                    // Without this check an empty list would reach the trailing-character delete
                    // with only "[" in the buffer and would come out as "]".
                    if (list == null || list.size() == 0) {
                        return "[]";
                    }
                    StringBuffer sb = new StringBuffer();
                    sb.append("[");
                    for (Object object : list) {
                        // Each channel prints through ChannelsBean.toString, which in turn prints
                        // its chExt, so a unit with one channel renders as
                        // "[{channelCode:...,chExt:...}]".
                        sb.append(object.toString());
                        sb.append(",");
                    }
                    // drop the trailing separator
                    sb.delete(sb.length() - 1, sb.length());
                    // Closes the list once the final comma has been removed, so two channels
                    // produce "[{...},{...}]".
                    sb.append("]");
                    return sb.toString();
                }


                public void setCapability(String capability) {
                    this.capability = capability;
                }

                /**
                 * Raw List parameter; element types are not checked when stored.
                 */
                public void setChannels(List channels) {
                    this.channels = channels;
                }

                public void setMemo(String memo) {
                    this.memo = memo;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setUnitExt(UnitExtBean unitExt) {
                    this.unitExt = unitExt;
                }

                public void setUnitSeq(int unitSeq) {
                    this.unitSeq = unitSeq;
                }

                public void setUnitType(int unitType) {
                    this.unitType = unitType;
                }

                /**
                 * A null unitExt prints as the text null. A
                 * null channels list still prints as "[]".
                 */
                @Override
                public String toString() {
                    // With all defaults this prints
                    // "{unitType:0,unitSeq:0,sort:0,memo:null,capability:null,unitExt:null,channels:[]}".
                    return "{unitType:" + unitType +
                            ",unitSeq:" + unitSeq +
                            ",sort:" + sort +
                            ",memo:" + memo +
                            ",capability:" + capability +
                            ",unitExt:" + unitExt +
                            ",channels:" + listToString(channels) +
                            "}";
                }

                /**
                 * Arguments are stored as given; unitExt may be null.
                 */
                public UnitsBean(int unitType, int unitSeq, int sort, String memo, String capability,
                        UnitExtBean unitExt, List channels) {
                    this.unitType = unitType;
                    this.unitSeq = unitSeq;
                    this.sort = sort;
                    this.memo = memo;
                    this.capability = capability;
                    this.unitExt = unitExt;
                    this.channels = channels;
                }

                /**
                 * One channel of a unit: three ints, 15 Strings and one extension object. It holds
                 * no list, so unlike its parents it has no listToString method.
                 */
                public static class ChannelsBean {
                    public String channelCode;
                    /**
                     * channelSeq, isOnline and stat are ints that default to 0 with the no-arg
                     * constructor, so an unset value prints as 0.
                     */
                    public int channelSeq;
                    public String channelName;
                    public String channelSn;
                    public String channelType;
                    public String cameraType;
                    public String capability;
                    public int isOnline;
                    /**
                     * All six coordinate fields, plain and 3d, are kept as text and printed
                     * without quotes, so an empty string prints as nothing between the colon and
                     * the next comma.
                     */
                    public String gpsX;
                    public String gpsY;
                    public String gpsZ;
                    public String gpsX3d;
                    public String gpsY3d;
                    public String gpsZ3d;
                    public String memo;
                    public int stat;
                    /**
                     * domainId is independent of DevExtBean.domainId; nothing here checks that a
                     * channel and its device agree.
                     */
                    public String domainId;
                    /**
                     * A String here, unlike DevicesBean.mapId, which is an int.
                     */
                    public String mapId;
                    /**
                     * Printed through ChExtBean.toString when non-null.
                     */
                    public ChExtBean chExt;

                    /**
                     * Strings and chExt start as null, and the ints start at 0.
                     */
                    public ChannelsBean() {
                    }

                    /**
                     * Getters hand back the stored values; chExt is returned by reference, so
                     * changes through it affect this channel.
                     */
                    public String getCameraType() {
                        return cameraType;
                    }

                    public String getCapability() {
                        return capability;
                    }

                    public ChExtBean getChExt() {
                        return chExt;
                    }

                    public String getChannelCode() {
                        return channelCode;
                    }

                    public String getChannelName() {
                        return channelName;
                    }

                    public int getChannelSeq() {
                        return channelSeq;
                    }

                    public String getChannelSn() {
                        return channelSn;
                    }

                    public String getChannelType() {
                        return channelType;
                    }

                    public String getDomainId() {
                        return domainId;
                    }

                    public String getGpsX() {
                        return gpsX;
                    }

                    public String getGpsX3d() {
                        return gpsX3d;
                    }

                    public String getGpsY() {
                        return gpsY;
                    }

                    public String getGpsY3d() {
                        return gpsY3d;
                    }

                    public String getGpsZ() {
                        return gpsZ;
                    }

                    public String getGpsZ3d() {
                        return gpsZ3d;
                    }

                    public int getIsOnline() {
                        return isOnline;
                    }

                    public String getMapId() {
                        return mapId;
                    }

                    public String getMemo() {
                        return memo;
                    }

                    public int getStat() {
                        return stat;
                    }

                    public void setCameraType(String cameraType) {
                        this.cameraType = cameraType;
                    }

                    public void setCapability(String capability) {
                        this.capability = capability;
                    }

                    public void setChExt(ChExtBean chExt) {
                        this.chExt = chExt;
                    }

                    public void setChannelCode(String channelCode) {
                        this.channelCode = channelCode;
                    }

                    public void setChannelName(String channelName) {
                        this.channelName = channelName;
                    }

                    public void setChannelSeq(int channelSeq) {
                        this.channelSeq = channelSeq;
                    }

                    public void setChannelSn(String channelSn) {
                        this.channelSn = channelSn;
                    }

                    public void setChannelType(String channelType) {
                        this.channelType = channelType;
                    }

                    public void setDomainId(String domainId) {
                        this.domainId = domainId;
                    }

                    public void setGpsX(String gpsX) {
                        this.gpsX = gpsX;
                    }

                    public void setGpsX3d(String gpsX3d) {
                        this.gpsX3d = gpsX3d;
                    }

                    public void setGpsY(String gpsY) {
                        this.gpsY = gpsY;
                    }

                    public void setGpsY3d(String gpsY3d) {
                        this.gpsY3d = gpsY3d;
                    }

                    public void setGpsZ(String gpsZ) {
                        this.gpsZ = gpsZ;
                    }

                    public void setGpsZ3d(String gpsZ3d) {
                        this.gpsZ3d = gpsZ3d;
                    }

                    public void setIsOnline(int isOnline) {
                        this.isOnline = isOnline;
                    }

                    public void setMapId(String mapId) {
                        this.mapId = mapId;
                    }

                    public void setMemo(String memo) {
                        this.memo = memo;
                    }

                    public void setStat(int stat) {
                        this.stat = stat;
                    }

                    /**
                     * A null chExt prints as the text null.
                     * This is the deepest point a top-level toString reaches.
                     */
                    @Override
                    public String toString() {
                        // Only chExt is a nested object, and it prints through ChExtBean.toString.
                        // Everything else is concatenated directly, so a channel with only
                        // channelCode set prints
                        // "{channelCode:C,channelSeq:0,channelName:null,...,chExt:null}".
                        return "{channelCode:" + channelCode +
                                ",channelSeq:" + channelSeq +
                                ",channelName:" + channelName +
                                ",channelSn:" + channelSn +
                                ",channelType:" + channelType +
                                ",cameraType:" + cameraType +
                                ",capability:" + capability +
                                ",isOnline:" + isOnline +
                                ",gpsX:" + gpsX +
                                ",gpsY:" + gpsY +
                                ",gpsZ:" + gpsZ +
                                ",gpsX3d:" + gpsX3d +
                                ",gpsY3d:" + gpsY3d +
                                ",gpsZ3d:" + gpsZ3d +
                                ",memo:" + memo +
                                ",stat:" + stat +
                                ",domainId:" + domainId +
                                ",mapId:" + mapId +
                                ",chExt:" + chExt +
                                "}";
                    }

                    /**
                     * Nineteen parameters in toString order. The int slots are the 2nd, 8th and
                     * 16th, and the String runs between them can be mixed up without any compile
                     * error.
                     */
                    public ChannelsBean(String channelCode, int channelSeq, String channelName, String channelSn,
                            String channelType, String cameraType, String capability, int isOnline, String gpsX,
                            String gpsY, String gpsZ, String gpsX3d, String gpsY3d, String gpsZ3d, String memo,
                            int stat, String domainId, String mapId, ChExtBean chExt) {
                        this.channelCode = channelCode;
                        this.channelSeq = channelSeq;
                        this.channelName = channelName;
                        this.channelSn = channelSn;
                        this.channelType = channelType;
                        this.cameraType = cameraType;
                        this.capability = capability;
                        this.isOnline = isOnline;
                        this.gpsX = gpsX;
                        this.gpsY = gpsY;
                        this.gpsZ = gpsZ;
                        this.gpsX3d = gpsX3d;
                        this.gpsY3d = gpsY3d;
                        this.gpsZ3d = gpsZ3d;
                        this.memo = memo;
                        this.stat = stat;
                        this.domainId = domainId;
                        this.mapId = mapId;
                        this.chExt = chExt;
                    }
                }
            }
        }
    }

    /**
     * Channel extension record with 22 fields, all of them String. It is declared on the outer
     * class, not inside ChannelsBean, and the nested classes refer to it by its simple name.
     */
    public static class ChExtBean {
        public String keyCode;
        public String db33Code;
        public String channelRemoteType;
        public String cameraFunctions;
        public String faceFunctions;
        public String multicastIp;
        /**
         * The port is kept as text, so no numeric parsing or range check happens here.
         */
        public String multicastPort;
        public String ipcIp;
        public String recordType;
        public String forPeopleCount;
        /**
         * Numeric-looking values such as this one are still kept as text and printed as stored.
         */
        public String maxSplitNum;
        public String interfaceType;
        public String alarmType;
        public String alarmLevel;
        public String signalType;
        public String accessType;
        public String posType;
        public String posModel;
        /**
         * dynCode also appears in UnitExtBean; the two fields are separate and nothing here keeps
         * them in step.
         */
        public String dynCode;
        public String intelliState;
        public String videoSource;
        public String targetDetection;

        /**
         * All 22 fields start as null, so toString prints 22 "name:null" pairs.
         */
        public ChExtBean() {
        }

        public String getAccessType() {
            return accessType;
        }

        public String getAlarmLevel() {
            return alarmLevel;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public String getCameraFunctions() {
            return cameraFunctions;
        }

        public String getChannelRemoteType() {
            return channelRemoteType;
        }

        public String getDb33Code() {
            return db33Code;
        }

        public String getDynCode() {
            return dynCode;
        }

        public String getFaceFunctions() {
            return faceFunctions;
        }

        public String getForPeopleCount() {
            return forPeopleCount;
        }

        public String getIntelliState() {
            return intelliState;
        }

        public String getInterfaceType() {
            return interfaceType;
        }

        public String getIpcIp() {
            return ipcIp;
        }

        public String getKeyCode() {
            return keyCode;
        }

        public String getMaxSplitNum() {
            return maxSplitNum;
        }

        public String getMulticastIp() {
            return multicastIp;
        }

        public String getMulticastPort() {
            return multicastPort;
        }

        public String getPosModel() {
            return posModel;
        }

        public String getPosType() {
            return posType;
        }

        public String getRecordType() {
            return recordType;
        }

        public String getSignalType() {
            return signalType;
        }

        public String getTargetDetection() {
            return targetDetection;
        }

        public String getVideoSource() {
            return videoSource;
        }

        public void setAccessType(String accessType) {
            this.accessType = accessType;
        }

        public void setAlarmLevel(String alarmLevel) {
            this.alarmLevel = alarmLevel;
        }

        public void setAlarmType(String alarmType) {
            this.alarmType = alarmType;
        }

        public void setCameraFunctions(String cameraFunctions) {
            this.cameraFunctions = cameraFunctions;
        }

        public void setChannelRemoteType(String channelRemoteType) {
            this.channelRemoteType = channelRemoteType;
        }

        public void setDb33Code(String db33Code) {
            this.db33Code = db33Code;
        }

        public void setDynCode(String dynCode) {
            this.dynCode = dynCode;
        }

        public void setFaceFunctions(String faceFunctions) {
            this.faceFunctions = faceFunctions;
        }

        public void setForPeopleCount(String forPeopleCount) {
            this.forPeopleCount = forPeopleCount;
        }

        public void setIntelliState(String intelliState) {
            this.intelliState = intelliState;
        }

        public void setInterfaceType(String interfaceType) {
            this.interfaceType = interfaceType;
        }

        public void setIpcIp(String ipcIp) {
            this.ipcIp = ipcIp;
        }

        public void setKeyCode(String keyCode) {
            this.keyCode = keyCode;
        }

        public void setMaxSplitNum(String maxSplitNum) {
            this.maxSplitNum = maxSplitNum;
        }

        public void setMulticastIp(String multicastIp) {
            this.multicastIp = multicastIp;
        }

        public void setMulticastPort(String multicastPort) {
            this.multicastPort = multicastPort;
        }

        public void setPosModel(String posModel) {
            this.posModel = posModel;
        }

        public void setPosType(String posType) {
            this.posType = posType;
        }

        public void setRecordType(String recordType) {
            this.recordType = recordType;
        }

        public void setSignalType(String signalType) {
            this.signalType = signalType;
        }

        public void setTargetDetection(String targetDetection) {
            this.targetDetection = targetDetection;
        }

        public void setVideoSource(String videoSource) {
            this.videoSource = videoSource;
        }

        @Override
        public String toString() {
            // Flat output with no nested objects or lists; every value prints bare, so a null
            // field shows as the text null.
            return "{keyCode:" + keyCode +
                    ",db33Code:" + db33Code +
                    ",channelRemoteType:" + channelRemoteType +
                    ",cameraFunctions:" + cameraFunctions +
                    ",faceFunctions:" + faceFunctions +
                    ",multicastIp:" + multicastIp +
                    ",multicastPort:" + multicastPort +
                    ",ipcIp:" + ipcIp +
                    ",recordType:" + recordType +
                    ",forPeopleCount:" + forPeopleCount +
                    ",maxSplitNum:" + maxSplitNum +
                    ",interfaceType:" + interfaceType +
                    ",alarmType:" + alarmType +
                    ",alarmLevel:" + alarmLevel +
                    ",signalType:" + signalType +
                    ",accessType:" + accessType +
                    ",posType:" + posType +
                    ",posModel:" + posModel +
                    ",dynCode:" + dynCode +
                    ",intelliState:" + intelliState +
                    ",videoSource:" + videoSource +
                    ",targetDetection:" + targetDetection +
                    "}";
        }

        /**
         * All 22 parameters are String, so the compiler cannot catch two swapped arguments; their
         * order must match the field order that toString also uses.
         */
        public ChExtBean(String keyCode, String db33Code, String channelRemoteType, String cameraFunctions,
                String faceFunctions, String multicastIp, String multicastPort, String ipcIp, String recordType,
                String forPeopleCount, String maxSplitNum, String interfaceType, String alarmType, String alarmLevel,
                String signalType, String accessType, String posType, String posModel, String dynCode,
                String intelliState, String videoSource, String targetDetection) {
            this.keyCode = keyCode;
            this.db33Code = db33Code;
            this.channelRemoteType = channelRemoteType;
            this.cameraFunctions = cameraFunctions;
            this.faceFunctions = faceFunctions;
            this.multicastIp = multicastIp;
            this.multicastPort = multicastPort;
            this.ipcIp = ipcIp;
            this.recordType = recordType;
            this.forPeopleCount = forPeopleCount;
            this.maxSplitNum = maxSplitNum;
            this.interfaceType = interfaceType;
            this.alarmType = alarmType;
            this.alarmLevel = alarmLevel;
            this.signalType = signalType;
            this.accessType = accessType;
            this.posType = posType;
            this.posModel = posModel;
            this.dynCode = dynCode;
            this.intelliState = intelliState;
            this.videoSource = videoSource;
            this.targetDetection = targetDetection;
        }
    }

    /**
     * Unit extension record with 21 fields: two ints, one boolean and 18 Strings. It is reached
     * only through UnitsBean.unitExt when the tree is rendered.
     */
    public static class UnitExtBean {
        /**
         * assistStream and zeroChnEncode default to 0 with the no-arg constructor, so an unset
         * value cannot be told from a real 0.
         */
        public int assistStream;
        public int zeroChnEncode;
        public String ssServiceId;
        public String ptsServiceId;
        public String streamType;
        public String mode;
        public String streamMode;
        /**
         * A primitive boolean that defaults to false, so it cannot hold null and a missing value
         * reads as false.
         */
        public boolean conbinable;
        public String thirdPartyControl;
        public String voiceServerIp;
        public String voiceServerPort;
        public String voiceStatusPort;
        public String voiceClientIp;
        public String dynCode;
        public String dynName;
        public String dynType;
        public String fingerPrintAuth;
        public String cardAuth;
        public String faceAuth;
        public String userIsolate;
        public String unlockModes;

        /**
         * Strings start null, the two ints start at 0, and conbinable starts false.
         */
        public UnitExtBean() {
        }

        public int getAssistStream() {
            return assistStream;
        }

        public String getCardAuth() {
            return cardAuth;
        }

        /**
         * Uses the get prefix rather than is, even though the field is a boolean.
         */
        public boolean getConbinable() {
            return conbinable;
        }

        public String getDynCode() {
            return dynCode;
        }

        public String getDynName() {
            return dynName;
        }

        public String getDynType() {
            return dynType;
        }

        public String getFaceAuth() {
            return faceAuth;
        }

        public String getFingerPrintAuth() {
            return fingerPrintAuth;
        }

        public String getMode() {
            return mode;
        }

        public String getPtsServiceId() {
            return ptsServiceId;
        }

        public String getSsServiceId() {
            return ssServiceId;
        }

        public String getStreamMode() {
            return streamMode;
        }

        public String getStreamType() {
            return streamType;
        }

        public String getThirdPartyControl() {
            return thirdPartyControl;
        }

        public String getUnlockModes() {
            return unlockModes;
        }

        public String getUserIsolate() {
            return userIsolate;
        }

        public String getVoiceClientIp() {
            return voiceClientIp;
        }

        public String getVoiceServerIp() {
            return voiceServerIp;
        }

        public String getVoiceServerPort() {
            return voiceServerPort;
        }

        public String getVoiceStatusPort() {
            return voiceStatusPort;
        }

        public int getZeroChnEncode() {
            return zeroChnEncode;
        }

        public void setAssistStream(int assistStream) {
            this.assistStream = assistStream;
        }

        public void setCardAuth(String cardAuth) {
            this.cardAuth = cardAuth;
        }

        public void setConbinable(boolean conbinable) {
            this.conbinable = conbinable;
        }

        public void setDynCode(String dynCode) {
            this.dynCode = dynCode;
        }

        public void setDynName(String dynName) {
            this.dynName = dynName;
        }

        public void setDynType(String dynType) {
            this.dynType = dynType;
        }

        public void setFaceAuth(String faceAuth) {
            this.faceAuth = faceAuth;
        }

        public void setFingerPrintAuth(String fingerPrintAuth) {
            this.fingerPrintAuth = fingerPrintAuth;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setPtsServiceId(String ptsServiceId) {
            this.ptsServiceId = ptsServiceId;
        }

        public void setSsServiceId(String ssServiceId) {
            this.ssServiceId = ssServiceId;
        }

        public void setStreamMode(String streamMode) {
            this.streamMode = streamMode;
        }

        public void setStreamType(String streamType) {
            this.streamType = streamType;
        }

        public void setThirdPartyControl(String thirdPartyControl) {
            this.thirdPartyControl = thirdPartyControl;
        }

        public void setUnlockModes(String unlockModes) {
            this.unlockModes = unlockModes;
        }

        public void setUserIsolate(String userIsolate) {
            this.userIsolate = userIsolate;
        }

        public void setVoiceClientIp(String voiceClientIp) {
            this.voiceClientIp = voiceClientIp;
        }

        public void setVoiceServerIp(String voiceServerIp) {
            this.voiceServerIp = voiceServerIp;
        }

        public void setVoiceServerPort(String voiceServerPort) {
            this.voiceServerPort = voiceServerPort;
        }

        public void setVoiceStatusPort(String voiceStatusPort) {
            this.voiceStatusPort = voiceStatusPort;
        }

        public void setZeroChnEncode(int zeroChnEncode) {
            this.zeroChnEncode = zeroChnEncode;
        }

        @Override
        public String toString() {
            // Flat text with no lists. The boolean prints as true or false, the ints as numbers,
            // and the strings bare.
            return "{assistStream:" + assistStream +
                    ",zeroChnEncode:" + zeroChnEncode +
                    ",ssServiceId:" + ssServiceId +
                    ",ptsServiceId:" + ptsServiceId +
                    ",streamType:" + streamType +
                    ",mode:" + mode +
                    ",streamMode:" + streamMode +
                    ",conbinable:" + conbinable +
                    ",thirdPartyControl:" + thirdPartyControl +
                    ",voiceServerIp:" + voiceServerIp +
                    ",voiceServerPort:" + voiceServerPort +
                    ",voiceStatusPort:" + voiceStatusPort +
                    ",voiceClientIp:" + voiceClientIp +
                    ",dynCode:" + dynCode +
                    ",dynName:" + dynName +
                    ",dynType:" + dynType +
                    ",fingerPrintAuth:" + fingerPrintAuth +
                    ",cardAuth:" + cardAuth +
                    ",faceAuth:" + faceAuth +
                    ",userIsolate:" + userIsolate +
                    ",unlockModes:" + unlockModes +
                    "}";
        }

        /**
         * Twenty-one parameters in toString order. The boolean sits eighth, between Strings, and
         * the two ints come first.
         */
        public UnitExtBean(int assistStream, int zeroChnEncode, String ssServiceId, String ptsServiceId,
                String streamType, String mode, String streamMode, boolean conbinable, String thirdPartyControl,
                String voiceServerIp, String voiceServerPort, String voiceStatusPort, String voiceClientIp,
                String dynCode, String dynName, String dynType, String fingerPrintAuth, String cardAuth,
                String faceAuth, String userIsolate, String unlockModes) {
            this.assistStream = assistStream;
            this.zeroChnEncode = zeroChnEncode;
            this.ssServiceId = ssServiceId;
            this.ptsServiceId = ptsServiceId;
            this.streamType = streamType;
            this.mode = mode;
            this.streamMode = streamMode;
            this.conbinable = conbinable;
            this.thirdPartyControl = thirdPartyControl;
            this.voiceServerIp = voiceServerIp;
            this.voiceServerPort = voiceServerPort;
            this.voiceStatusPort = voiceStatusPort;
            this.voiceClientIp = voiceClientIp;
            this.dynCode = dynCode;
            this.dynName = dynName;
            this.dynType = dynType;
            this.fingerPrintAuth = fingerPrintAuth;
            this.cardAuth = cardAuth;
            this.faceAuth = faceAuth;
            this.userIsolate = userIsolate;
            this.unlockModes = unlockModes;
        }
    }

    /**
     * Device extension record: 12 String fields and one String list. Its toString is what
     * DevicesBean.toString prints after "devExt:".
     */
    public static class DevExtBean {
        /**
         * Separate from ChannelsBean.domainId; nothing here checks that the two match.
         */
        public String domainId;
        public String proxyIp;
        /**
         * Kept as text, like the other port fields in these classes.
         */
        public String proxyPort;
        public String protocol;
        public String callNumber;
        public String sipId;
        /**
         * Printed as stored by toString below, so any place that logs device text also carries
         * this value.
         */
        public String sipPwd;
        /**
         * Printed through listToString, so a null list and an empty list both show as "[]".
         */
        public List<String> vthRelatedConfirmVTOSipId;
        public String unitEnable;
        public String buildingEnable;
        public String phaseEnable;
        public String softwareVersion;
        public String hardwareVersion;

        /**
         * Strings and the list start null; toString on a fresh instance still prints the list as
         * "[]".
         */
        public DevExtBean() {
        }

        public String getBuildingEnable() {
            return buildingEnable;
        }

        public String getCallNumber() {
            return callNumber;
        }

        public String getDomainId() {
            return domainId;
        }

        public String getHardwareVersion() {
            return hardwareVersion;
        }

        public String getPhaseEnable() {
            return phaseEnable;
        }

        public String getProtocol() {
            return protocol;
        }

        public String getProxyIp() {
            return proxyIp;
        }

        public String getProxyPort() {
            return proxyPort;
        }

        public String getSipId() {
            return sipId;
        }

        public String getSipPwd() {
            return sipPwd;
        }

        public String getSoftwareVersion() {
            return softwareVersion;
        }

        public String getUnitEnable() {
            return unitEnable;
        }

        /**
         * Returns the stored list reference, so the caller shares it with this bean.
         */
        public List<String> getVthRelatedConfirmVTOSipId() {
            return vthRelatedConfirmVTOSipId;
        }

        /**
         * The fourth copy of the same list-rendering routine, used here only for the String list;
         * two entries A and B print as "[A,B]".
         */
        public String listToString(List list) {
            if (list == null || list.size() == 0) {
                return "[]";
            }
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            // A null entry in the list throws a NullPointerException at object.toString(), which
            // stops the entire device render.
            for (Object object : list) {
                sb.append(object.toString());
                sb.append(",");
            }
            // drop the trailing separator
            sb.delete(sb.length() - 1, sb.length());
            // Closes the list after the last comma has been cut, giving "[A]" for a single entry
            // A.
            sb.append("]");
            return sb.toString();
        }


        public void setBuildingEnable(String buildingEnable) {
            this.buildingEnable = buildingEnable;
        }

        public void setCallNumber(String callNumber) {
            this.callNumber = callNumber;
        }

        public void setDomainId(String domainId) {
            this.domainId = domainId;
        }

        public void setHardwareVersion(String hardwareVersion) {
            this.hardwareVersion = hardwareVersion;
        }

        public void setPhaseEnable(String phaseEnable) {
            this.phaseEnable = phaseEnable;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public void setProxyIp(String proxyIp) {
            this.proxyIp = proxyIp;
        }

        public void setProxyPort(String proxyPort) {
            this.proxyPort = proxyPort;
        }

        public void setSipId(String sipId) {
            this.sipId = sipId;
        }

        public void setSipPwd(String sipPwd) {
            this.sipPwd = sipPwd;
        }

        public void setSoftwareVersion(String softwareVersion) {
            this.softwareVersion = softwareVersion;
        }

        public void setUnitEnable(String unitEnable) {
            this.unitEnable = unitEnable;
        }

        /**
         * Raw List parameter; element types are not checked, and each element is printed through
         * its own toString.
         */
        public void setVthRelatedConfirmVTOSipId(List vthRelatedConfirmVTOSipId) {
            this.vthRelatedConfirmVTOSipId = vthRelatedConfirmVTOSipId;
        }

        @Override
        public String toString() {
            // The only nested value here is the String list, which goes through listToString.
            // sipPwd is printed as stored, like loginPassword in DevicesBean.
            return "{domainId:" + domainId +
                    ",proxyIp:" + proxyIp +
                    ",proxyPort:" + proxyPort +
                    ",protocol:" + protocol +
                    ",callNumber:" + callNumber +
                    ",sipId:" + sipId +
                    ",sipPwd:" + sipPwd +
                    ",vthRelatedConfirmVTOSipId:" + listToString(vthRelatedConfirmVTOSipId) +
                    ",unitEnable:" + unitEnable +
                    ",buildingEnable:" + buildingEnable +
                    ",phaseEnable:" + phaseEnable +
                    ",softwareVersion:" + softwareVersion +
                    ",hardwareVersion:" + hardwareVersion +
                    "}";
        }

        /**
         * Thirteen parameters in toString order. The list sits eighth, and every other parameter
         * is a String, so adjacent Strings can be swapped without any compile error.
         */
        public DevExtBean(String domainId, String proxyIp, String proxyPort, String protocol, String callNumber,
                String sipId, String sipPwd, List vthRelatedConfirmVTOSipId, String unitEnable, String buildingEnable,
                String phaseEnable, String softwareVersion, String hardwareVersion) {
            this.domainId = domainId;
            this.proxyIp = proxyIp;
            this.proxyPort = proxyPort;
            this.protocol = protocol;
            this.callNumber = callNumber;
            this.sipId = sipId;
            this.sipPwd = sipPwd;
            this.vthRelatedConfirmVTOSipId = vthRelatedConfirmVTOSipId;
            this.unitEnable = unitEnable;
            this.buildingEnable = buildingEnable;
            this.phaseEnable = phaseEnable;
            this.softwareVersion = softwareVersion;
            this.hardwareVersion = hardwareVersion;
        }
    }
}
