// Stand-in for the PictureSelector 2 picture picker (not served), under the shrunk names the code calls.
// m0 = PictureSelector: the picker of a fragment. The pick is a screen of another app: here the user
// "picks" the files in selection.
package f.n.a.a;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class m0 {
    /** The files the user picks in the picker screen. */
    public static final List<String> selection = new ArrayList<>();

    final Fragment fragment;

    public m0(Fragment fragment) {
        this.fragment = fragment;
    }
}
