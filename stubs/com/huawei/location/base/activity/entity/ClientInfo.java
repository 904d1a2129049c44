// Stand-in for the HMS activity recognition kit's ClientInfo (the calling app); nothing reads its members.
package com.huawei.location.base.activity.entity;

public class ClientInfo {
}
