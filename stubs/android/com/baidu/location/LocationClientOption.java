// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves:
// the options of a LocationClient; the stand-in's fix always carries an address, so they change nothing.
package com.baidu.location;

public class LocationClientOption {
    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setOpenGps(boolean openGps) {
    }
}
