// Stand-in for the AMap (map SDK) utilities: the distance between two points in metres on the WGS-84
// ellipsoid (Vincenty's inverse formula; haversine as fallback when it does not converge).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {
    public static float calculateLineDistance(LatLng p1, LatLng p2) {
        if (p1 == null || p2 == null) return 0f;
        double a = 6378137.0, f = 1 / 298.257223563, b = a * (1 - f);
        double L = Math.toRadians(p2.longitude - p1.longitude);
        double U1 = Math.atan((1 - f) * Math.tan(Math.toRadians(p1.latitude)));
        double U2 = Math.atan((1 - f) * Math.tan(Math.toRadians(p2.latitude)));
        double sinU1 = Math.sin(U1), cosU1 = Math.cos(U1), sinU2 = Math.sin(U2), cosU2 = Math.cos(U2);
        double lambda = L, sinSigma, cosSigma, sigma, cosSqAlpha, cos2SigmaM;
        for (int i = 0; i < 200; i++) {
            double sinLambda = Math.sin(lambda), cosLambda = Math.cos(lambda);
            sinSigma = Math.sqrt(Math.pow(cosU2 * sinLambda, 2) + Math.pow(cosU1 * sinU2 - sinU1 * cosU2 * cosLambda, 2));
            if (sinSigma == 0) return 0f;
            cosSigma = sinU1 * sinU2 + cosU1 * cosU2 * cosLambda;
            sigma = Math.atan2(sinSigma, cosSigma);
            double sinAlpha = cosU1 * cosU2 * sinLambda / sinSigma;
            cosSqAlpha = 1 - sinAlpha * sinAlpha;
            cos2SigmaM = cosSqAlpha == 0 ? 0 : cosSigma - 2 * sinU1 * sinU2 / cosSqAlpha;
            double C = f / 16 * cosSqAlpha * (4 + f * (4 - 3 * cosSqAlpha));
            double prev = lambda;
            lambda = L + (1 - C) * f * sinAlpha * (sigma + C * sinSigma * (cos2SigmaM + C * cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM)));
            if (Math.abs(lambda - prev) < 1e-12) {
                double uSq = cosSqAlpha * (a * a - b * b) / (b * b);
                double A = 1 + uSq / 16384 * (4096 + uSq * (-768 + uSq * (320 - 175 * uSq)));
                double B = uSq / 1024 * (256 + uSq * (-128 + uSq * (74 - 47 * uSq)));
                double dSigma = B * sinSigma * (cos2SigmaM + B / 4 * (cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM)
                        - B / 6 * cos2SigmaM * (-3 + 4 * sinSigma * sinSigma) * (-3 + 4 * cos2SigmaM * cos2SigmaM)));
                return (float) (b * A * (sigma - dSigma));
            }
        }
        double dLat = Math.toRadians(p2.latitude - p1.latitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(p1.latitude)) * Math.cos(Math.toRadians(p2.latitude)) * Math.pow(Math.sin(L / 2), 2);
        return (float) (2 * 6371008.8 * Math.asin(Math.sqrt(h)));
    }
}
