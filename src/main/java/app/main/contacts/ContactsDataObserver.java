/*
 * Shows the org list from a contacts load, ending the refresh spinner first so that it stops on
 * every result.
 */
package app.main.contacts;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.R;
import com.zenlemex.xcapp.module.main.contacts.ContactsFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsDataObserver implements Observer<List> {
    public final ContactsFragment fragment;

    @Override public final void onChanged(List it) {
        ContactsFragment fragment = this.fragment;
        fragment.dismissRefresh();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // An empty list only shows the no-data text, and the adapter keeps whatever it held, which
        // is nothing after a pull-to-refresh because the refresh listener clears it.
        if (it.isEmpty()) {
            ((TextView) fragment._$_findCachedViewById(R.id.tvNoData)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) fragment._$_findCachedViewById(R.id.tvNoData)).setVisibility(View.GONE);
            fragment.getOrgAdapter().submitList(it);
        }
    }

    public ContactsDataObserver(ContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }
}
