/*
 * Subclasses MeizuPushReceiver without adding or overriding anything.
 */
package com.selnerex.panda;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuMessageReceiver extends MeizuPushReceiver {


}
