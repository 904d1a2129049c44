// Stand-in for the PictureSelector 2 picture picker (not served), under the shrunk names the code calls.
// g1.a = PictureParameterStyle; a() = ofDefaultStyle.
package f.n.a.a.g1;

public final class a {
    public static a a() {
        return new a();
    }
}
