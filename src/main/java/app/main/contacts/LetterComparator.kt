/*
 * Sorts contacts by the first character of index, ignoring case.
 */
package app.main.contacts

import com.zenlemex.xcapp.model.ContactBean

class LetterComparator: Comparator<ContactBean?> {
    override fun compare(contactBean: ContactBean?, contactBean2: ContactBean?): Int {
        var c = 0
        if (contactBean != null && contactBean2 != null) {
            // A null on either side counts as equal. For example, "zhang" vs "Li" compares "Z"
            // with "L", giving a positive result.
            c = contactBean.index.take(1).uppercase().compareTo(contactBean2.index.take(1).uppercase())
        }
        return c
    }

}
