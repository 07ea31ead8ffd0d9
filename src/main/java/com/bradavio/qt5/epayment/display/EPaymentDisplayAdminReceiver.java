/*
 * Device-admin callback receiver whose onEnabled only delegates to the base class, adding nothing
 * on activation.
 */
package com.bradavio.qt5.epayment.display;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

public class EPaymentDisplayAdminReceiver extends DeviceAdminReceiver {
    @Override
    public void onEnabled(Context context, Intent intent) {
        super.onEnabled(context, intent);
    }
}
