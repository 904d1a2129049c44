/*
 * Describes one scanned Wi-Fi access point for Gson, with signal strength, frequency, a connection
 * flag and scan time.
 */
package location;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class WifiInfo
{
	@SerializedName("SSID")
	public String ssid;

	@SerializedName("BSSID")
	public String bssid;

	@SerializedName("RSSI")
	public int rssi;

	@SerializedName("Frequency")
	public int frequency;

	@SerializedName("IsConnect")
	public int connected;

	public int type;

	@SerializedName("SCANTIME")
	public long scanTime;

	@NonNull
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		// Labelled LocWifiInfo, and bssid is left out.
		builder.append("LocWifiInfo{");
		builder.append("ssid='").append(ssid).append('\'');
		builder.append(", rssi=").append(rssi);
		builder.append(", frequency=").append(frequency);
		builder.append(", isConnect=").append(connected);
		builder.append(", type=").append(type);
		builder.append(", scanTime=").append(scanTime);
		builder.append('}');
		return builder.toString();
	}
}
