/*
 * Empty subclass of the GeTui PushService that BaseActivity passes to PushManager.initialize.
 */
package com.evdarex.smartcampus.service;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {
}
