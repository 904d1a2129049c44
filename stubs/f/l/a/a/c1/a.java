// Stand-in for the camera view library's click listener, under the shrunk name the app calls.
package f.l.a.a.c1;

public interface a {
    void a();
}
