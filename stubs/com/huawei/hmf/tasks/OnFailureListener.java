// Stand-in for HMS (Huawei Mobile Services) task listeners: called with the exception of a Task that failed.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
