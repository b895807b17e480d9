package com.melvinor.android.pojo;

/**
 * Answer to a device token registration. Callers only wait for it to arrive and read nothing from
 * it, so whatever object comes back is accepted as it is.
 */
public class DeviceToken {
}
