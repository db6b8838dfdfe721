// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves:
// what a LocationClient reports its fixes to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
