// Stand-in for HMS (Huawei Mobile Services) task listeners: called with the result of a Task that succeeded.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
