package app.main.contacts;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlemex.xcapp.model.UserBean;
import com.zenlemex.xcapp.model.request.OrgDeptRequestBody;
import com.zenlemex.xcapp.module.main.contacts.ContactsFragment;
import com.zenlemex.xcapp.module.main.contacts.ContactsVM;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ContactsFragment fragment;

    @Override public final void onRefresh() {
        ContactsFragment fragment = this.fragment;
        // The org list is cleared before the null checks, so a missing user, obj, user info or
        // ORG_IDS leaves it empty with no reload, and the spinner is cleared.
        fragment.getOrgAdapter().submitList(null);
        UserBean value = fragment.getAppViewModel().userBean.getValue();
        if (value == null) {
            fragment.dismissRefresh();
            return;
        }
        UserBean.Obj obj = value.getObj();
        if (obj == null) {
            fragment.dismissRefresh();
            return;
        }
        UserBean.UserInfo userInfo = obj.getUserInfo();
        if (userInfo == null) {
            fragment.dismissRefresh();
            return;
        }
        String org_ids = userInfo.getORG_IDS();
        if (org_ids == null) {
            fragment.dismissRefresh();
            return;
        }
        // contactsVm must be set before any swipe refresh. Otherwise this throws an
        // uninitialized-property error.
        ContactsVM contactsVM = fragment.contactsVm;
        if (contactsVM != null) {
            // Only the org id string is passed.
            contactsVM.getOrgDept(new OrgDeptRequestBody(org_ids));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("contactsVm");
            throw null;
        }
    }

    public ContactsRefreshListener(ContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }
}
