/*
 * Cleans a map track in three passes, each working on the previous pass's output. The first drops
 * points lying 10 m or more from the segment between the last kept point and the next point. A
 * Kalman-style filter then pulls each point toward the previous filtered one. The last pass drops
 * points within 0.3 m of that segment, removing near-collinear filler. A pass whose input has two
 * points or fewer leaves it unchanged. Filter state lives in instance fields, so one instance must
 * not smooth two paths at once.
 */
package app.route;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹去噪与卡尔曼滤波平滑
 */
public class RouteSmoother {

    public double sigmaX;
    public double sigmaY;
    public double varX;
    public double varY;
    public double stepX, stepY, gainX, gainY;
    public double curLongitude;
    public double prevLongitude;
    public double resultLongitude;
    public double startLatitude;
    public double endLatitude;
    public double resultLatitude;


    /**
     * Returns the most recently kept point, or null for an empty list, which is how each pass
     * recognises its first point.
     */
    public static LatLng lastPoint(List<LatLng> mList) {
        if (mList.size() == 0) {
            return null;
        }
        return mList.get((mList.size()) - 1);
    }

    public List<LatLng> smoothPath(List<LatLng> path) {

        //第一大步  初次去噪 低阈值
        if (path.size() > 2) {//太小的轨迹，不做轨迹矫正
            List<LatLng> path1 = new ArrayList<LatLng>();
            for (int i = 0; i < path.size(); i++) {
                LatLng curLatlng = lastPoint(path1);
                LatLng point = path.get(i);
                if (curLatlng == null || i == path.size() - 1) {//第一点和最后一点直接保留
                    path1.add(point);
                } else {//去噪
                    // i + 1 is always in range here, because the last index took the branch above.
                    LatLng nextPoint1 = path.get(i + 1);
                    double distance = pointToSegmentDistance(point, curLatlng, nextPoint1);
                    // The anchor is the last kept point, not the previous input point, so after a
                    // drop the next point is measured against an older anchor.
                    if (distance < 10) {
                        path1.add(point);
                    }
                }
            }
            // Example: for A, B, C with B 15 m off segment AC, B is dropped and the path becomes
            // A, C, which then skips the filter as a two-point track.
            path = path1;
        }
        //第二大步 卡尔曼滤波初次平滑
        List<LatLng> kalmanPath = new ArrayList<LatLng>();
        if (path.size() > 2) {//太小的轨迹，不做卡尔曼滤波
            // The variances restart from fixed values on every call, so no state carries over from
            // an earlier path.
            sigmaX = 0.001;
            sigmaY = 0.001;
            varX = 0.0005698402909980532;
            varY = 0.0005698402909980532;
            LatLng lastLatlng = path.get(0);
            kalmanPath.add(lastLatlng);
            for (int i = 1; i < path.size(); i++) {
                LatLng nextLatlng = path.get(i);
                if (sigmaX == 0 || sigmaY == 0) {
                    sigmaX = 0.001;
                    sigmaY = 0.001;
                    varX = 0.0005698402909980532;
                    varY = 0.0005698402909980532;
                }
                LatLng newLatlng = null;
                // A null point leaves newLatlng null, so it is not added and lastLatlng keeps its
                // value.
                if (lastLatlng != null && nextLatlng != null) {
                    for (int z = 0; z < 3; z++) {//同一段轨迹重复滤波次数，每次以上次结果为观测点
                        // Example with the start values: step ≈ 0.00115 and gain ≈ 0.755, and the
                        // updated variance comes back to ≈ 0.00057, so the gain stays near 0.755.
                        // After three passes the output is last + 0.755³·(next − last), about 43%
                        // of the way to the raw point.
                        prevLongitude = lastLatlng.longitude;
                        curLongitude = nextLatlng.longitude;
                        //经度的预测方差
                        stepX = Math.sqrt(varX * varX + sigmaX * sigmaX);
                        //经度的卡尔曼增益
                        gainX = Math.sqrt((stepX * stepX) / (stepX * stepX + sigmaX * sigmaX));
                        //经度的估计值
                        resultLongitude = prevLongitude + gainX * (curLongitude - prevLongitude);
                        //更新经度的方差
                        varX = Math.sqrt((1 - gainX) * stepX * stepX);
                        //纬度同理
                        startLatitude = lastLatlng.latitude;
                        endLatitude = nextLatlng.latitude;
                        stepY = Math.sqrt(varY * varY + sigmaY * sigmaY);
                        gainY = Math.sqrt((stepY * stepY) / (stepY * stepY + sigmaY * sigmaY));
                        resultLatitude = startLatitude + gainY * (endLatitude - startLatitude);
                        varY = Math.sqrt((1 - gainY) * stepY * stepY);
                        // LatLng takes latitude first, so the two estimates are passed in that
                        // order.
                        newLatlng = new LatLng(resultLatitude, resultLongitude);
                        nextLatlng = newLatlng;
                    }
                }
                if (newLatlng != null) {
                    kalmanPath.add(newLatlng);//轨迹平滑后的
                    lastLatlng = newLatlng;
                }
            }
        } else {//太小的轨迹原样保留
            kalmanPath.addAll(path);
        }

        //第三大步 二次去噪
        List<LatLng> path3 = new ArrayList<LatLng>();
        if (kalmanPath.size() > 2) {//太小的轨迹，不做轨迹矫正
            for (int i = 0; i < kalmanPath.size(); i++) {
                LatLng curLatlng = lastPoint(path3);
                LatLng point = kalmanPath.get(i);
                if (curLatlng == null || i == kalmanPath.size() - 1) {//第一点和最后一点直接保留
                    path3.add(point);
                } else {//去噪
                    LatLng nextPoint3 = kalmanPath.get(i + 1);
                    double distance = pointToSegmentDistance(point, curLatlng, nextPoint3);
                    // Points 0.3 m or less from the segment between their neighbours are treated
                    // as redundant and dropped.
                    if (distance > 0.3F) {
                        path3.add(point);
                    }
                }
            }
        } else {
            // Short tracks return the filter's own list, not a copy.
            path3 = kalmanPath;
        }

        return path3;
    }

    // 计算点到线段的距离
    public static double pointToSegmentDistance(LatLng point, LatLng segmentStart, LatLng segmentEnd) {
        // Projects on raw degree differences, treating them as flat x/y coordinates, and converts
        // only the final gap to metres.
        double pointLng = point.longitude - segmentStart.longitude;
        double segmentLng = segmentEnd.longitude - segmentStart.longitude;
        double pointLat = point.latitude - segmentStart.latitude;
        double segmentLat = segmentEnd.latitude - segmentStart.latitude;
        double dotProduct = pointLng * segmentLng + pointLat * segmentLat;
        double segmentLengthSq = segmentLng * segmentLng + segmentLat * segmentLat;
        // ratio is the point's projection onto the segment as a fraction of its length. Example: a
        // segment from (0,0) to (0,2) and a point at (1,1) give dot 2, length² 4 and ratio 0.5, so
        // the nearest point is (0,1).
        double ratio = -1;
        if (segmentLengthSq != 0) {//线段长度为0时按端点计算
            ratio = dotProduct / segmentLengthSq;
        }
        double nearestLng = segmentStart.longitude;
        double nearestLat = segmentStart.latitude;
        if (ratio < 0) {
            nearestLng = segmentStart.longitude;
            nearestLat = segmentStart.latitude;
        } else if (ratio > 1) {
            nearestLng = segmentEnd.longitude;
            nearestLat = segmentEnd.latitude;
        } else {
            nearestLng = segmentStart.longitude + ratio * segmentLng;
            nearestLat = segmentStart.latitude + ratio * segmentLat;
        }
        LatLng latLng = new LatLng(nearestLat, nearestLng);

        // The returned value is in metres, which is what the 10 and 0.3 thresholds in smoothPath
        // compare against.
        return AMapUtils.calculateLineDistance(point, latLng);
    }
}
