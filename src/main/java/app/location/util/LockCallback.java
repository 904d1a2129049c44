/*
 * Wakes all threads blocked in wait() on the lock object's monitor when cell info arrives,
 * ignoring the delivered list.
 */
package app.location.util;

import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.locks.Lock;

public final class LockCallback extends TelephonyManager.CellInfoCallback
{
	public final Lock lock;

	public LockCallback(Lock lock)
	{
		super();
		this.lock = lock;
	}

	@Override
	public void onCellInfo(@NonNull List<CellInfo> cellInfo)
	{
		synchronized (lock)
		{
			// notifyAll needs this monitor held.
			lock.notifyAll();
		}
	}
}
