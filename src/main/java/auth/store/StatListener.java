/*
 * Marks a listener type for the statistics helper's callback, adding no members.
 */
package auth.store;

import com.jd.ai.stat.StatHelper;

public interface StatListener extends StatHelper.Callback {
}
