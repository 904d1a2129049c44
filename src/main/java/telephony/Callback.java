/*
 * A single no-argument method that is invoked when some work finishes.
 */
package telephony;

public interface Callback
{
	void onComplete();
}
