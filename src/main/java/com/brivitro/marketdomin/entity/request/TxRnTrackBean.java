/*
 * Models a batch of tracking events for Gson: an outer list, and an EventsDTO type whose fields
 * map through @SerializedName to the JSON keys id, gmt_created, event_group, event_code and
 * event_data1 through event_data20. The fields are public and are set directly; no method here
 * touches them.
 */
package com.brivitro.marketdomin.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TxRnTrackBean {

        /**
         * Initialized to an empty ArrayList, so events can be appended at once.
         */
        @SerializedName("events")
        public List<EventsDTO> events = new ArrayList<>();

        /**
         * Unlike TxEventBean.EventsDTO, this type has an implicit no-argument constructor, a
         * numeric id and all twenty data slots, and it has no bill_code.
         */
        public static class EventsDTO {
            /**
             * Primitive long, so an unset id is 0, while gmt_created below is a boxed Long that
             * stays null until assigned.
             */
            @SerializedName("id")
            public long id;
            @SerializedName("gmt_created")
            public Long gmt_created;
            @SerializedName("event_group")
            public String eventGroup = "";
            @SerializedName("event_code")
            public String eventCode;
            @SerializedName("event_data1")
            public String eventData1;
            @SerializedName("event_data2")
            public String eventData2;
            @SerializedName("event_data3")
            public String eventData3;
            @SerializedName("event_data4")
            public String eventData4;
            @SerializedName("event_data5")
            public String eventData5;
            @SerializedName("event_data6")
            public String eventData6;
            @SerializedName("event_data7")
            public String eventData7;
            @SerializedName("event_data8")
            public String eventData8;
            @SerializedName("event_data9")
            public String eventData9;
            @SerializedName("event_data10")
            public String eventData10;
            @SerializedName("event_data11")
            public String eventData11;
            @SerializedName("event_data12")
            public String eventData12;
            @SerializedName("event_data13")
            public String eventData13;
            @SerializedName("event_data14")
            public String eventData14;
            @SerializedName("event_data15")
            public String eventData15;
            @SerializedName("event_data16")
            public String eventData16;
            @SerializedName("event_data17")
            public String eventData17;
            @SerializedName("event_data18")
            public String eventData18;
            @SerializedName("event_data19")
            public String eventData19;
            @SerializedName("event_data20")
            public String eventData20;
        }
}
