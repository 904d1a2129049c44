// Stand-in for the HMS activity recognition kit's ActivityTransition; nothing reads its members.
package com.huawei.hms.location.entity.activity;

public class ActivityTransition {
}
