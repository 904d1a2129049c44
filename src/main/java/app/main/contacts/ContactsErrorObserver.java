package app.main.contacts;

import androidx.lifecycle.Observer;

import com.zenlemex.base_library.http.ApiException;
import com.zenlemex.xcapp.module.main.contacts.ContactsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * On an API error only the refresh indicator is stopped. The list and the no-data label are left
 * as they are.
 */
public final class ContactsErrorObserver implements Observer<ApiException> {
    public final ContactsFragment fragment;

    @Override public final void onChanged(ApiException it) {
        ContactsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismissRefresh();
    }

    public ContactsErrorObserver(ContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }
}
