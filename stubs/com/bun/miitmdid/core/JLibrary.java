// Stand-in for the MSA/MIIT OAID SDK (com.bun.miitmdid, msa_mdid), which no registry serves: the
// old native-library entry point, with nothing to load here.
package com.bun.miitmdid.core;

import android.content.Context;

public final class JLibrary {
    private JLibrary() {
    }

    public static void InitEntry(Context context) {
    }
}
