// Stand-in for the zlylib file selector (not served), under the shrunk names the code calls.
// a = file types, b = size/sort text, c = show hidden, d = max count, e = request code.
package com.zlylib.fileselectorlib;

public final class SelectOptions {
    public String[] a;
    public String b;
    public boolean c;
    public int d;
    public int e;
}
