/*
 * Dialog button handler that closes its dialog and then, from the given MineFragment, opens the
 * system app-details settings screen for this app.
 */
package app.mine.repo;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenlemex.xcapp.module.main.mine.MineFragment;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final MineFragment fragment;

    public OpenSettingsClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MineFragment mineFragment = this.fragment;
        dialogInterface.cancel();
        // The data URI has the form package: followed by the context's package name, which selects
        // this app's own details page.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        StringBuilder sb = new StringBuilder();
        sb.append("package:");
        sb.append(mineFragment.getMContext().getPackageName());
        intent.setData(Uri.parse(sb.toString()));
        mineFragment.startActivity(intent);
    }
}
