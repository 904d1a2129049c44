// Stand-in for the PictureSelector 2 picture picker (not served), under the shrunk names the code calls.
// c1.b = OnImageCompleteCallback.
package f.n.a.a.c1;

public interface b {
}
