/*
 * Replaces the navigation library's fragment navigator with one that adds and hides fragments
 * instead of replacing them, so each screen below the top keeps its view and state. It writes into
 * the base class's private back stack by reflection, so the base class can still pop these
 * transactions by name.
 */
package com.zenlemex.xcapp.module.main

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

/**
 * MainActivity's nav host. A new destination is added over the current one, which is hidden, not
 * destroyed: MainFragment builds its tabs once (isLoaded), keeps its observers (token, scan result,
 * nav bar) while another screen is on top, and passes onHiddenChanged to its current page.
 */
class KeepStateNavHostFragment : NavHostFragment() {
    /**
     * NavHostFragment registers whatever this returns as its fragment navigator, here bound to the
     * child fragment manager and this host's container id.
     */
    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> =
        KeepStateNavigator(requireContext(), childFragmentManager, id)

    /**
     * The name "fragment" makes this class take the place of the default fragment navigator in the
     * navigator provider.
     */
    @Navigator.Name("fragment")
    class KeepStateNavigator(
        private val context: Context,
        private val manager: FragmentManager,
        private val containerId: Int
    ) : FragmentNavigator(context, manager, containerId) {

        override fun navigate(
            destination: Destination,
            args: Bundle?,
            navOptions: NavOptions?,
            navigatorExtras: Navigator.Extras?
        ): NavDestination? {
            // Committing after state is saved would throw, so the navigation is dropped, and
            // returning null tells the NavController that nothing changed.
            if (manager.isStateSaved) return null
            // The base class pops by the names it keeps here ("<depth>-<destination id>").
            @Suppress("UNCHECKED_CAST")
            val backStack = FragmentNavigator::class.java.getDeclaredField("mBackStack")
                .apply { isAccessible = true }.get(this) as java.util.ArrayDeque<Int>
            val fragment = manager.fragmentFactory.instantiate(context.classLoader, destination.className)
            fragment.arguments = args
            val transaction = manager.beginTransaction()
            manager.primaryNavigationFragment?.let { transaction.hide(it) }
            transaction.add(containerId, fragment)
            transaction.setPrimaryNavigationFragment(fragment)
            // The start destination gets no back stack entry, so back from it is not popped here.
            // With one entry already present, going to id 7 names the new entry "2-7".
            if (backStack.isNotEmpty()) transaction.addToBackStack("${backStack.size + 1}-${destination.id}")
            transaction.setReorderingAllowed(true)
            transaction.commit()
            // The id is recorded after the commit so that the base class's count matches the names
            // it pops by.
            backStack.add(destination.id)
            return destination
        }
    }
}
