// Stand-in for the zlylib file selector (not served), under the shrunk names the code calls.
// a_2.a = the shared SelectOptions.
package f.v.a.a;

import com.zlylib.fileselectorlib.SelectOptions;

public final class a_2 {
    public static final SelectOptions a = new SelectOptions();
}
