package fileselector.filter;

// 文件列表加载完成后的回调，由 FileSelectorActivity 实现
public interface ListLoadCallback {
}
