/*
 * One breadcrumb: a directory name and the file-list scroll offset restored when it is shown.
 */
package fileselector.filter;

public class PathCrumb {
    // 目录名
    public String name;
    // 初始偏移量
    public int offset = 0;
}
