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


    public static LatLng lastPoint(List<LatLng> mList) {
        if (mList.size() == 0) {
            return null;
        }
        return mList.get((mList.size()) - 1);
    }

    public List<LatLng> smoothPath(List<LatLng> initainPath) {

        //第一大步  初次去噪 低阈值
        if (initainPath.size() > 2) {//太小的轨迹，不做轨迹矫正
            List<LatLng> path1 = new ArrayList<LatLng>();
            for (int i = 0; i < initainPath.size(); i++) {
                LatLng curLatlng = lastPoint(path1);
                LatLng point = initainPath.get(i);
                if (curLatlng == null || i == initainPath.size() - 1) {//第一点和最后一点直接保留
                    path1.add(point);
                } else {//去噪
                    LatLng nextPoint1 = initainPath.get(i + 1);
                    double distance = pointToSegmentDistance(point, curLatlng, nextPoint1);
                    if (distance < 10) {
                        path1.add(point);
                    }
                }
            }
            initainPath = path1;
        }
        //第二大步 卡尔曼滤波初次平滑
        List<LatLng> Kalman_Path = new ArrayList<LatLng>();
        if (initainPath.size() > 2) {//太小的轨迹，不做卡尔曼滤波
            sigmaX = 0.001;
            sigmaY = 0.001;
            varX = 0.0005698402909980532;
            varY = 0.0005698402909980532;
            LatLng lastLatlng = initainPath.get(0);
            Kalman_Path.add(lastLatlng);
            for (int i = 1; i < initainPath.size(); i++) {
                LatLng nextLatlng = initainPath.get(i);
                if (sigmaX == 0 || sigmaY == 0) {
                    sigmaX = 0.001;
                    sigmaY = 0.001;
                    varX = 0.0005698402909980532;
                    varY = 0.0005698402909980532;
                }
                LatLng newLatlng = null;
                if (lastLatlng != null && nextLatlng != null) {
                    for (int z = 0; z < 3; z++) {//同一段轨迹重复滤波次数，每次以上次结果为观测点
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
                        newLatlng = new LatLng(resultLatitude, resultLongitude);
                        nextLatlng = newLatlng;
                    }
                }
                if (newLatlng != null) {
                    Kalman_Path.add(newLatlng);//轨迹平滑后的
                    lastLatlng = newLatlng;
                }
            }
        } else {//太小的轨迹原样保留
            Kalman_Path.addAll(initainPath);
        }

        //第三大步 二次去噪
        List<LatLng> path3 = new ArrayList<LatLng>();
        if (Kalman_Path.size() > 2) {//太小的轨迹，不做轨迹矫正
            for (int i = 0; i < Kalman_Path.size(); i++) {
                LatLng curLatlng = lastPoint(path3);
                LatLng point = Kalman_Path.get(i);
                if (curLatlng == null || i == Kalman_Path.size() - 1) {//第一点和最后一点直接保留
                    path3.add(point);
                } else {//去噪
                    LatLng nextPoint3 = Kalman_Path.get(i + 1);
                    double distance = pointToSegmentDistance(point, curLatlng, nextPoint3);
                    if (distance > 0.3F) {
                        path3.add(point);
                    }
                }
            }
        } else {
            path3 = Kalman_Path;
        }

        int before = initainPath.size();
        int after = path3.size();
        return path3;
    }

    // 计算点到线段的距离
    public static double pointToSegmentDistance(LatLng startPoint, LatLng centerPoint, LatLng endPoint) {
        double xUnitAmount = startPoint.longitude - centerPoint.longitude;
        double yUnitAmount = endPoint.longitude - centerPoint.longitude;
        double zUnitAmount = startPoint.latitude - centerPoint.latitude;
        double xyUnitAmount = endPoint.latitude - centerPoint.latitude;
        double xzUnitAmount = xUnitAmount * yUnitAmount + zUnitAmount * xyUnitAmount;
        double vectorDistanceSq = yUnitAmount * yUnitAmount + xyUnitAmount * xyUnitAmount;
        double distanceVector = -1;
        if (vectorDistanceSq != 0) {//线段长度为0时按端点计算
            distanceVector = xzUnitAmount / vectorDistanceSq;
        }
        double zzUnitAmount = centerPoint.longitude;
        double xxUnitAmount = centerPoint.latitude;
        if (distanceVector < 0) {
            zzUnitAmount = centerPoint.longitude;
            xxUnitAmount = centerPoint.latitude;
        } else if (distanceVector > 1) {
            zzUnitAmount = endPoint.longitude;
            xxUnitAmount = endPoint.latitude;
        } else {
            zzUnitAmount = centerPoint.longitude + distanceVector * yUnitAmount;
            xxUnitAmount = centerPoint.latitude + distanceVector * xyUnitAmount;
        }
        LatLng latLng = new LatLng(xxUnitAmount, zzUnitAmount);

        return AMapUtils.calculateLineDistance(startPoint, latLng);
    }
}
