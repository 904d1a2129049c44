// Stand-in for the HMS high-precision location kit's SatelliteMeasurement (a GNSS observation); nothing reads its members.
package com.huawei.riemann.location.bean.obs;

public class SatelliteMeasurement {
}
