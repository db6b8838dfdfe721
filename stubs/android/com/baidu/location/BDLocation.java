// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves:
// a fix, read from the stub.location.* system properties (see LocationClient).
package com.baidu.location;

public class BDLocation {
    public String getProvince() {
        return System.getProperty("stub.location.province");
    }

    public String getCity() {
        return System.getProperty("stub.location.city");
    }

    public String getCityCode() {
        return System.getProperty("stub.location.cityCode");
    }

    public double getLatitude() {
        return Double.parseDouble(System.getProperty("stub.location.latitude", "0"));
    }

    public double getLongitude() {
        return Double.parseDouble(System.getProperty("stub.location.longitude", "0"));
    }
}
