// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry serves.
// Told when an update step fails.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
