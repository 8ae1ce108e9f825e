/*
 * Builds on UserScreens for tests of community posts and illustrations. start gives a signed-in
 * user and then, through reflection, clears the cached instances of two community HTTP clients and
 * reopens ButterKnife's click gate, so state left by an earlier test does not reach this one.
 * postAs makes a request under another account id, and texts collects the text of every TextView
 * in a tree.
 */
package com.selnerex.panda.ui.dynamic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.panda.ui.user.UserScreens;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What the community and illustration tests share on top of {@link UserScreens}. */
public final class CommunityScreens {
    private CommunityScreens() {
    }

    /** A signed-in user against a fresh server, with the community clients pointed at it. */
    public static UserScreens start(String userId) {
        UserScreens s = new UserScreens(userId);
        // like the user clients, these singletons keep the base URL of the first server they met
        for (String client : new String[]{"com.tellefen.common.network.dynamic.DynamicHttpClient",
                "com.tellefen.common.network.artist.ArtistHttpClient"}) {
            try {
                Class<?> type = Class.forName(client);
                // Every static field whose type is the client class itself is nulled, whatever its
                // name, so the next use is expected to build a new instance for the current
                // server.
                for (java.lang.reflect.Field f : type.getDeclaredFields()) {
                    if (f.getType() == type && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            } catch (ReflectiveOperationException e) {
                // A missing class or field fails the test at once as an AssertionError.
                throw new AssertionError(e);
            }
        }
        // ButterKnife lets one click through per frame; a frame cut off by an earlier test's end
        // would keep its clicks shut
        try {
            // The static enabled flag is set back to true directly, which opens the gate without
            // waiting for a frame.
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return s;
    }

    /** A call made by another user (their own device), answering the server's "source". */
    public static JsonObject postAs(UserScreens s, String userId, String endpoint, Map<String, Object> body) throws Exception {
        // The account id is swapped only for this call and restored in finally, even if the call
        // or the parsing throws, so the signed-in user is unchanged afterwards.
        String me = AccountBean.INSTANCE.getAccountId();
        AccountBean.INSTANCE.setAccountId(userId);
        try {
            return JsonParser.parseString(s.post(endpoint, body)).getAsJsonObject();
        } finally {
            AccountBean.INSTANCE.setAccountId(me);
        }
    }

    /** Every text shown under root. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Visibility is not checked, so hidden TextViews and empty texts are included too.
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }
}
