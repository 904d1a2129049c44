/*
 * Ends the contacts refresh spinner when a load fails; the error itself is not shown, and the list
 * and no-data text keep their current state.
 */
package app.main.contacts;

import androidx.lifecycle.Observer;

import com.zenlemex.base_library.http.ApiException;
import com.zenlemex.xcapp.module.main.contacts.ContactsFragment;

public final class ContactsErrorObserver implements Observer<ApiException> {
    public final ContactsFragment fragment;

    @Override public final void onChanged(ApiException it) {
        ContactsFragment fragment = this.fragment;
        fragment.dismissRefresh();
    }

    public ContactsErrorObserver(ContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }
}
