/*
 * Runs FileLoadTask and FileCountTask against a Robolectric FileSelectorActivity and a temporary
 * folder tree, then reads the activity's list and breadcrumb adapters. The tasks finish
 * asynchronously, so each step polls with TestServer.waitUntil for a change the task makes to the
 * activity before asserting.
 */
package fileselector.task

import com.zenlemex.xcapp.TestServer
import com.zlylib.fileselectorlib.bean.EssFile
import com.zlylib.fileselectorlib.ui.FileSelectorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class FileTasksTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own tree. A name ending in
     * a slash becomes an empty folder; any other name becomes a file holding its own name, with
     * its parent folders created.
     */
    private val root = Files.createTempDirectory("selector").toFile().apply {
        for (name in listOf("b.JPG", "a.jpg", "c.Jpg", "d.txt", ".hidden.jpg", "sub/x.jpg", "sub/y.png", "sub/inner/z.jpg", "empty/")) {
            val file = File(this, name)
            if (name.endsWith("/")) file.mkdirs() else file.apply { parentFile!!.mkdirs() }.writeText(name)
        }
    }
    private val activity = Robolectric.buildActivity(FileSelectorActivity::class.java).create().get()
    private val jpg = arrayOf(".jpg")

    private fun names() = activity.fileListAdapter.data.map { File(it.absolutePath).name }

    @Test
    fun listsCountsAndMarksTheFilesOfAFolder() {
        val picked = EssFile(File(root, "b.JPG"))
        FileLoadTask(listOf(picked), root.path, jpg, 0, false, activity).execute()
        TestServer.waitUntil { activity.currentPath != null }
        // With sort 0, folders come first, then names in ascending order; c.Jpg, d.txt and the dot
        // file are not listed.
        assertEquals(listOf("empty", "sub", "a.jpg", "b.JPG"), names())
        assertEquals(listOf(false, false, false, true), activity.fileListAdapter.data.map { it.checked })
        assertEquals(root.path.substring(1).split("/"), activity.breadAdapter.data.map { it.name })

        FileCountTask(1, File(root, "sub").path, jpg, false, activity).execute()
        TestServer.waitUntil { activity.fileListAdapter.data[1].childFileCount != null }
        // Counts are strings and cover only the direct children of sub: x.jpg matches and inner is
        // a folder, while y.png is filtered out and inner/z.jpg is not counted.
        assertEquals("1" to "1", activity.fileListAdapter.data[1].childFileCount to activity.fileListAdapter.data[1].childFolderCount)

        FileLoadTask(emptyList(), root.path, jpg, 1, false, activity).execute()
        // currentPath is already set from the first load, so the wait checks for the reordered
        // list instead.
        TestServer.waitUntil { names().first() == "b.JPG" }
        assertEquals(listOf("b.JPG", "a.jpg", "sub", "empty"), names())
    }

    @Test
    fun anEmptyFolderShowsTheEmptyLayoutAndADeeperCrumb() {
        FileLoadTask(emptyList(), root.path, jpg, 0, false, activity).execute()
        TestServer.waitUntil { activity.currentPath != null }
        val crumbs = activity.breadAdapter.data.size

        FileLoadTask(emptyList(), File(root, "empty").path, jpg, 0, false, activity).execute()
        TestServer.waitUntil { activity.currentPath.endsWith("empty") }
        assertTrue(activity.fileListAdapter.hasEmptyView())
        // The empty layout itself is the adapter's single item.
        assertEquals(1, activity.fileListAdapter.itemCount)
        assertEquals(listOf(crumbs + 1, "empty"), listOf(activity.breadAdapter.data.size, activity.breadAdapter.data.last().name))
    }
}
