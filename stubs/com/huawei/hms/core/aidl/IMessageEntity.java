// Stand-in for the HMS core IMessageEntity: the marker of a message sent to the HMS service.
package com.huawei.hms.core.aidl;

public interface IMessageEntity {
}
