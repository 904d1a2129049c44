/*
 * Pairs one GnssClock with one SatelliteMeasurement in public mutable fields.
 */
package location.satellite.gnss;

import com.huawei.riemann.location.bean.obs.GnssClock;
import com.huawei.riemann.location.bean.obs.SatelliteMeasurement;

public class GnssSample {

    public GnssClock clock;

    public SatelliteMeasurement measurement;

}
