// Stand-in for Qt for Android's QtActivity, the Qt runtime's activity, which no registry serves:
// a plain Activity with no members of its own.
package org.qtproject.qt5.android.bindings;

import android.app.Activity;

/**
 * Calls reach plain Activity here, while Qt's class forwards lifecycle and key events to Qt.
 */
public class QtActivity extends Activity {
}
