// Stand-in for the Baidu map SDK's my-location marker data.
package com.baidu.mapapi.map;

public class MyLocationData {

    public float accuracy;
    public double latitude;
    public double longitude;

    public static class Builder {
        private final MyLocationData data = new MyLocationData();

        public Builder accuracy(float accuracy) {
            data.accuracy = accuracy;
            return this;
        }

        public Builder latitude(double latitude) {
            data.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            data.longitude = longitude;
            return this;
        }

        /**
         * Gives the builder's one object, which later setters change; the SDK's builds anew.
         */
        public MyLocationData build() {
            return data;
        }
    }
}
