/*
 * Holds one location sample for Gson to map to and from JSON under the upper-case @SerializedName
 * keys. A sample has time, position, accuracy, bearing, speed, serving and neighbour cells, Wi-Fi
 * access points, average pressure and status codes. Latitude, longitude and altitude are kept as
 * strings, while the other readings are ints, longs or a float. toString prints every field, with
 * nested lists shown through their elements' own toString.
 */
package location;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonParam
{
	@SerializedName("HappenTime")
	public String happenTime; // 当前时间
	@SerializedName("LAT")
	public String latitude; // 纬度
	@SerializedName("LON")
	public String longitude; // 经度
	@SerializedName("ALT")
	public String altitude; // 海拔
	@SerializedName("ACC")
	public int accuracy;//精度
	@SerializedName("BEARING")
	public int bearing; // 方位角
	@SerializedName("SPEED")
	public int speed; // 速度
	@SerializedName("FIX_TIME")
	public long locationTime; // 位置的定位时间
	@SerializedName("TYPE")
	public int type;
	@SerializedName("DIFF_TIME")
	public long diffTime = Integer.MAX_VALUE;
	@SerializedName("BOOTTIME")
	public long bootTime;
	@SerializedName("CURRENTCELL")
	public List<CellData> currentCells;
	@SerializedName("NEIGHBORCELL")
	public List<CellData> neighborCells;
	@SerializedName("WIFIAPINFO")
	public List<WifiInfo> wifiInfos;
	@SerializedName("AVGPRESSURE")
	public float avgPressure;
	@SerializedName("SRCTYPE")
	public int sourceType; //数据类型

	@SerializedName("ARSTATUS")
	public int arStatus;

	/**
	 * Marked transient, so Gson neither writes nor reads it; it lives only in memory and shows up
	 * only in toString.
	 */
	public transient long locationBootTime;

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("CommonParam{");
		builder.append("happenTime='").append(happenTime).append('\'');
		builder.append(", latitude=").append(latitude);
		builder.append(", longitude=").append(longitude);
		builder.append(", altitude=").append(altitude);
		builder.append(", accuracy=").append(accuracy);
		builder.append(", bearing=").append(bearing);
		builder.append(", speed=").append(speed);
		builder.append(", locationTime=").append(locationTime);
		builder.append(", type=").append(type);
		builder.append(", diffTime=").append(diffTime);
		builder.append(", bootTime=").append(bootTime);
		// A null list is appended as the text "null".
		builder.append(", currentCells=").append(currentCells);
		builder.append(", neighborCells=").append(neighborCells);
		builder.append(", wifiInfos=").append(wifiInfos);
		builder.append(", avgPressure=").append(avgPressure);
		builder.append(", sourceType=").append(sourceType);
		builder.append(", arStatus=").append(arStatus);
		builder.append(", locationBootTime=").append(locationBootTime);
		builder.append('}');
		return builder.toString();
	}
}
