// Stand-in for Meituan Walle (com.meituan.android.walle), which no registry serves: the channel
// written into a signed APK.
package com.meituan.android.walle;

public class ChannelInfo {
    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
