/*
 * Declaration order sets each ordinal, from IDLE at 0 to REFRESHING at 3.
 */
package app.refresh.pullstate

/**
 * Steps of a pull-to-refresh cycle, from idle through pulling and release to refreshing.
 */
enum class RefreshState {
    IDLE,
    PULL_DOWN,
    RELEASE_REFRESH,
    REFRESHING
}
