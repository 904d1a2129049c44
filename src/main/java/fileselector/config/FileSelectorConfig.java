/*
 * Holds the file selector's options in one shared instance: multi-select, selection counts and
 * limit, extension filter, hidden files and request code. All fields are public and mutable, so
 * any caller's changes are seen by every later reader of InstanceHolder.INSTANCE.
 */
package fileselector.config;

import android.os.Environment;
import android.text.TextUtils;

public class FileSelectorConfig {
    /**
     * 获取外置根目录
     */
    public final static String externalRoot = Environment.getExternalStorageDirectory()+"/";
    /**
     * 是否多选
     */
    public boolean multiSelect = false;

    /**
     * 已经选择的条目数
     */
    public int selectedCount;
    /**
     * 文件过滤
     */
    public String[] extensions;
    /**
     * 默认可以选择的最大条目数量
     */
    public int maxCount = 10;
    /**
     * 多选最大个数提示文本
     */
    public String limitText;
    /**
     * 是否显示隐藏文件
     */
    public boolean showHidden;
    /**
     * 选择结果的请求码
     */
    public int requestCode;


    /**
     * 获取扩展名过滤条件
     */
    public String[] getExtensions() {
        // A null or empty array both yield a new empty array, so callers never get null.
        if (extensions != null && extensions.length != 0) {
            return extensions;
        }
        return new String[]{};
    }


    public int getLimit() {
        // A null or empty limitText gives 0.
        if(TextUtils.isEmpty(limitText)){
            return 0;
        }else{
            // A value that is not a plain integer, such as "ten", makes Integer.valueOf throw
            // NumberFormatException.
            return Integer.valueOf(limitText);
        }

    }

    // 静态内部类持有单例
    public static final class InstanceHolder {
        /**
         * The JVM creates this instance only when InstanceHolder is first touched, and class
         * initialisation makes that creation happen once.
         */
        public static final FileSelectorConfig INSTANCE = new FileSelectorConfig();
    }
}
