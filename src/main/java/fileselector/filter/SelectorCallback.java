package fileselector.filter;

// 文件数量统计完成后的回调，由 FileSelectorActivity 实现
public interface SelectorCallback {
}
