/*
 * Shows a contact list in the fragment's lazily created contact adapter and toggles the no-data
 * text. Unlike the org observer, it leaves the refresh spinner alone, and a null list throws at
 * the check below.
 */
package app.main.contacts;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.R;
import com.zenlemex.xcapp.module.main.contacts.ContactAdapter;
import com.zenlemex.xcapp.module.main.contacts.ContactsFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsListObserver implements Observer<List> {
    public final ContactsFragment fragment;

    @Override public final void onChanged(List it) {
        ContactsFragment fragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.isEmpty()) {
            ((TextView) fragment._$_findCachedViewById(R.id.tvNoData)).setVisibility(View.VISIBLE);
            // Returning early keeps the adapter's previous items, so they stay in place under the
            // visible no-data text.
            return;
        }
        ((TextView) fragment._$_findCachedViewById(R.id.tvNoData)).setVisibility(View.GONE);
        ((ContactAdapter) fragment.contactAdapterLazy.getValue()).submitList(it);
    }

    public ContactsListObserver(ContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }
}
